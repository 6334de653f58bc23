/* Stand-in for libmonodroid, the Xamarin.Android runtime's native half: binds n_ methods to Runtime.invoke. */
#include <jni.h>

static jboolean invoke(JNIEnv *env, jobject peer, jobject argument) {
    jclass runtime = (*env)->FindClass(env, "mono/android/Runtime");
    jmethodID method = (*env)->GetStaticMethodID(env, runtime, "invoke", "(Ljava/lang/Object;Ljava/lang/Object;)Z");
    return (*env)->CallStaticBooleanMethod(env, runtime, method, peer, argument);
}

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind(JNIEnv *env, jclass runtime, jclass javaClass, jstring name, jstring signature) {
    const char *n = (*env)->GetStringUTFChars(env, name, 0), *s = (*env)->GetStringUTFChars(env, signature, 0);
    JNINativeMethod method = {(char *) n, (char *) s, (void *) invoke};
    (*env)->RegisterNatives(env, javaClass, &method, 1);
    (*env)->ReleaseStringUTFChars(env, name, n);
    (*env)->ReleaseStringUTFChars(env, signature, s);
}
