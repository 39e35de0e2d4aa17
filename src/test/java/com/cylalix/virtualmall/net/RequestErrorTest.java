/*
 * Checks that both request frameworks turn failures into the app's error texts: an HTTP error
 * status from the stub server and a refused connection. Recorder implements both listener
 * interfaces, so one object can serve either kind of request. It stores the message from onError
 * or onFailure in a volatile field that the test thread polls.
 */
package com.cylalix.virtualmall.net;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.cylalix.virtualmall.Await;
import com.cylalix.virtualmall.R;
import com.cylalix.virtualmall.cache.LoadListener;
import com.cylalix.virtualmall.stub.StubServer;
import com.cylalix.virtualmall.utils.IpUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;

/** The error paths of the two request frameworks. */
@RunWith(RobolectricTestRunner.class)
public class RequestErrorTest {

	/** Records what a request reports, for both listener kinds. */
	static final class Recorder implements RequestListener<Object>, LoadListener<Object> {
		/**
		 * Written from a callback and read in the Await loop; volatile makes a write from another
		 * thread visible to the test thread.
		 */
		volatile String error;

		public void onStart() {
		}

		public void onSuccess(Object result) {
		}

		public void onError(String msg) {
			error = msg;
		}

		public void onFailure(String msg) {
			error = msg;
		}

		public void onFinish() {
		}
	}

	@BeforeClass
	public static void server() {
		StubServer.start();
	}

	@Test
	public void httpErrorStatusGivesTheServerMessage() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// An action the stub server does not know makes it answer with an error status, which must
		// map to the second net_error entry.
		BuyResultRequest request = new BuyResultRequest(context, IpUtils.JAVA_IP + "noSuchRequest.action");
		final Recorder recorder = new Recorder();
		request.listener = recorder;
		request.load();
		Await.until(() -> recorder.error != null);
		assertEquals(context.getResources().getStringArray(R.array.net_error)[1], recorder.error);
	}

	@Test
	public void refusedConnectionGivesTheNetworkMessage() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Binding port 0 and closing the socket leaves a free port with no listener, so the
		// connection is refused.
		ServerSocket socket = new ServerSocket(0, 0, InetAddress.getByName("127.0.0.1"));
		int port = socket.getLocalPort();
		socket.close();
		ResultCodeRequest request = new ResultCodeRequest(context, "http://127.0.0.1:" + port + "/x");
		final Recorder recorder = new Recorder();
		request.listener = recorder;
		request.load();
		Await.until(() -> recorder.error != null);
		// This path reports from the error string array, its third entry, rather than from
		// net_error.
		assertEquals(context.getResources().getStringArray(R.array.error)[2], recorder.error);
	}
}
