/*
 * Stand-in for the native library "wicity" that BaseWicityApplication loads (System.loadLibrary):
 * no Java code calls into it, so the stand-in is an empty shared library, built by the pom into
 * target/native/libwicity.so and put on java.library.path for Robolectric runs.
 */
