/*
 * Title bar layout that inflates its own back button, title text and right button. The back button
 * gets a default listener tied to the hosting Activity. Setters swap that listener and change the
 * right button's image, text, listener and visibility.
 */
package com.cylalix.virtualmall.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylalix.virtualmall.R;

public class TitleView extends LinearLayout {
	private ImageButton activityBack;
	private TextView activityName;
	private Button activityRightBtn;
	Context mContext;

	public TitleView(Context context) {
		this(context, null);
	}

	public TitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.titlebar, this);

		activityBack = (ImageButton) findViewById(R.id.title_imagebtn);
		activityName = (TextView) findViewById(R.id.title_tv);
		activityRightBtn = (Button) findViewById(R.id.title_btn);

		// The context is cast to Activity, so this view throws ClassCastException when it is built
		// with any other kind of context.
		final Activity act = (Activity) context;
		activityBack.setOnClickListener(new BackClickListener(this, act));
		// A tag set in the layout becomes the first title; without one, a fixed default title is
		// shown.
		final Object title = getTag();
		activityName.setText(title != null ? title.toString() : "摩登淘淘");
		mContext = context;
	}

	public Button getRightBtn() {
		return activityRightBtn;
	}

	public void setOnBackLisener(OnClickListener onClickListener) {
		activityBack.setOnClickListener(onClickListener);
	}

	public void setOnBackLogLisener(String backLog) {
		activityBack.setOnClickListener(new BackLogClickListener(this));
	}

	public void setRightButtonImg(final Integer img) {
		if (activityRightBtn != null) {
			activityRightBtn.setBackgroundResource(img);
		}
	}

	public void setRightButtonText(final String text) {
		if (activityRightBtn != null) {
			activityRightBtn.setText(text);
		}
	}

	public void setRightListener(OnClickListener listner) {
		activityRightBtn.setOnClickListener(listner);
	}

	public void setTilte(String title) {
		activityName.setText(title);
	}

	public void setTitle(int resId) {
		// Resolves the string resource, then goes through the same setter as text titles.
		final String titleString = getContext().getString(resId);
		setTilte(titleString);
	}

	public void setVisible(int visible) {
		activityRightBtn.setVisibility(visible);
	}
}
