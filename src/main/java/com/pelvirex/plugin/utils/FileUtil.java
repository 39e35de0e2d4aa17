/*
 * File helpers for plugin handling: checking files under the proxy directory, copying streams,
 * assets or files into place, deleting trees, reading a stream as text, and setting owner-only
 * permissions. The three copy methods share one pattern. They create the parent directories,
 * remove any existing target and copy in 4096-byte chunks. Both streams are closed through close,
 * and false is returned on IOException. Plugin paths and app ids come from the ProxyManager
 * singleton.
 */
package com.pelvirex.plugin.utils;

import android.content.Context;

import com.pelvirex.plugin.manager.ProxyManager;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 *文件操作工具类 
 */
public class FileUtil {
    /**
     * 判断代理目录下的文件是否存在
     * @param fileName 代理目录下的文件名 
     * @return true:文件存在，false：文件不存在。	
     */
    public static boolean isFileExist(String fileName) {
        boolean isExist = false;
        // The path is the proxy directory, the platform separator and fileName joined as plain
        // strings. fileName may contain subdirectories.
        File file = new File(ProxyManager.getInstance().getProxyDir()
                + File.separator + fileName);
        if (file != null && file.exists()) {
            isExist = true;
        }
        return isExist;
    }

    /**
     * Copies the stream into toFile, creating missing parent directories and deleting any old file
     * first. The input stream is closed here in every case, so callers must not reuse it. Any
     * IOException gives false.
     */
    public static boolean copyFileFromInputStream(InputStream inputStream,
                                                  File toFile) {
        // This only becomes true after the whole copy and both explicit closes have finished
        // without an IOException.
        boolean isCopy = false;
        FileOutputStream outputStream = null;
        try {
            // Parent directories are created first so the FileOutputStream can open the target
            // path.
            if (!toFile.getParentFile().exists()) {
                toFile.getParentFile().mkdirs();
            }
            if (toFile.exists()) {
                toFile.delete();
            }
            outputStream = new FileOutputStream(toFile);
            byte[] buff = new byte[4096];
            // read returns the number of bytes filled, or -1 at end of stream. Only that many
            // bytes are written, because the last chunk is usually partial. For example, a
            // 10000-byte stream is written as 4096, 4096 and 1808 bytes.
            int i = inputStream.read(buff);
            while (i != -1) {
                outputStream.write(buff, 0, i);
                i = inputStream.read(buff);
            }
            outputStream.flush();
            // The streams are closed here, before isCopy is set, so a failing close still yields
            // false.
            outputStream.close();
            inputStream.close();
            isCopy = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The finally block covers every path that throws early. close skips null streams,
            // such as the output stream when opening it failed.
            close(outputStream, inputStream);
        }
        return isCopy;
    }

    public static boolean copyFileFromAssets(Context context, String filePath,
                                             File toFile) {
        boolean isCopy = false;
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            // The asset path is relative to the assets root. A missing asset throws IOException
            // before the target is touched, so the method returns false.
            inputStream = context.getAssets().open(filePath);
            if (!toFile.getParentFile().exists()) {
                toFile.getParentFile().mkdirs();
            }
            if (toFile.exists()) {
                toFile.delete();
            }
            outputStream = new FileOutputStream(toFile);
            byte[] buff = new byte[4096];
            int i = inputStream.read(buff);
            while (i != -1) {
                outputStream.write(buff, 0, i);
                i = inputStream.read(buff);
            }
            outputStream.flush();
            outputStream.close();
            inputStream.close();
            isCopy = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(outputStream, inputStream);
        }
        return isCopy;
    }

    @Deprecated
    public static boolean copyFile(Context context, String dir, String fileName) {
        // The dir argument is ignored. Only the file name is used.
        return copyFile(context, fileName);
    }

    @Deprecated
    public static boolean copyFile(Context context, String fileName) {
        String realFileName = fileName;
        // Every occurrence of ".apk" is removed, not just the suffix. For example, "shop.apk"
        // becomes the app id "shop".
        if (fileName.endsWith(".apk")) {
            realFileName = fileName.replace(".apk", "");
        }
        return copyPluginFile(realFileName);
    }

    /**
     * 复制插件文件
     *
     * @param appId 插件appId
     * @return true:文件复制成功，false:文件复制失败。
     */
    public static boolean copyPluginFile(String appId) {
        DebugLog.i("copyFile", "appId->" + appId);
        // The given id is first mapped through getRealAppId. The result then picks both the source
        // APK path and the target path.
        String apkPath = ProxyManager.getInstance().getRealAppId(appId);
        return copyFile(ProxyManager.getInstance().getSourceApkPath(apkPath),
                ProxyManager.getInstance().getToApkPath(apkPath));
    }

    public static boolean copyFile(String fromPath, String toPath) {
        DebugLog.i("copyFile", fromPath + "->" + toPath);
        FileOutputStream outputStream = null;
        boolean isCopy = false;
        InputStream inputStream = null;
        try {
            // The source is opened before anything else. A missing source throws
            // FileNotFoundException, an IOException, which leaves any existing target in place and
            // returns false.
            inputStream = new FileInputStream(fromPath);
            File toFile = new File(toPath);
            if (!toFile.getParentFile().exists()) {
                toFile.getParentFile().mkdirs();
            }
            if (toFile.exists()) {
                toFile.delete();
            }
            outputStream = new FileOutputStream(toFile.getAbsolutePath());
            byte[] buff = new byte[4096];
            int i = inputStream.read(buff);
            while (i != -1) {
                outputStream.write(buff, 0, i);
                i = inputStream.read(buff);
            }
            outputStream.flush();
            outputStream.close();
            inputStream.close();
            isCopy = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(outputStream, inputStream);
        }
        return isCopy;
    }

    private static void close(Closeable... streams) {
        // Each stream is closed on its own. An IOException from one is logged and the loop goes on
        // to close the rest.
        for (Closeable stream : streams) {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 递归删除文件夹下的所有文件,如果是文件删除当前文件
     *
     * @param filepath 文件路径
     * @return 删除是否成功
     */
    public static boolean deleteFile(String filepath) {
        if (filepath != null) {
            return deleteFile(new File(filepath));
        } else {
            // A null path counts as success because there is nothing to delete.
            return true;
        }

    }

    public static boolean deleteFile(File file) {
        if (!file.exists()) {
            // A file that does not exist counts as already deleted.
            return true;
        }
        boolean isDeleted;
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // Children are removed first because File.delete fails on a non-empty directory. Their
            // results are ignored, so the return value reflects only whether this file itself was
            // removed.
            for (File subFile : files) {
                FileUtil.deleteFile(subFile);
            }
        }

        isDeleted = file.delete();
        DebugLog.d("deleteFile", file.getAbsolutePath());
        return isDeleted;
    }

    /**
     * 读取输入流中的字符串
     *
     * @param is 输入流
     * @param encoding 字符编码
     * @return 读取到的字符串，失败时为null
     */
    public static String readFileTxt(InputStream is, String encoding) {
        if (is == null) {
            return null;
        }
        String str = null;
        // The whole stream is buffered before decoding. This keeps a multi-byte character split
        // across two 1024-byte reads from decoding wrongly.
        ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
        int ch;
        try {
            byte[] data = new byte[1024];
            while (-1 != (ch = is.read(data))) {
                bytestream.write(data, 0, ch);
            }
            byte[] buffer = bytestream.toByteArray();
            str = new String(buffer, encoding);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                bytestream.close();
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return str;
    }

    /**
     * method to change the file access: read, write and execute for the owner alone.
     *
     * @param filePath the path you want to change file access.
     */
    public static void changeFileAccessTo700(String filePath) {
        String[] command;
        String mode = "700";
        try {
            // The argument array passes the path as a single argument with no shell parsing. Mode
            // 700 gives the owner read, write and execute, and gives group and others nothing.
            command = new String[] {"chmod", mode, filePath};
            Runtime runtime = Runtime.getRuntime();
            // exec only starts the process. The method neither waits for it nor checks its exit
            // code, so only a failure to launch is seen.
            runtime.exec(command);
        } catch (IOException e) {
            /*
             * if failed, just continue
             */
            e.printStackTrace();

        }
    }

}
