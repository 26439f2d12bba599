/*
 * Stand-in for the terminal device's native vfsdev library, which is not available off the
 * device. It backs VfsDev's native methods with plain POSIX file I/O: file names are taken
 * under the folder named by the VFSDEV_ROOT environment variable (as they are when it is unset).
 */
#include <jni.h>
#include <fcntl.h>
#include <stdio.h>
#include <stdlib.h>
#include <stdint.h>
#include <unistd.h>

/* The handle is the address of a slot holding the file descriptor, -1 until opened. */
static int *slot(jlong handle) {
    return (int *) (intptr_t) handle;
}

static jint clamp(JNIEnv *env, jbyteArray bytes, jint len) {
    jint size = (*env)->GetArrayLength(env, bytes);
    return len < size ? len : size;
}

JNIEXPORT jlong JNICALL Java_nova_platform_terminal_hw_com_VfsDev__1newInstance(JNIEnv *env, jobject self) {
    int *fd = malloc(sizeof *fd);
    *fd = -1;
    return (jlong) (intptr_t) fd;
}

JNIEXPORT jint JNICALL Java_nova_platform_terminal_hw_com_VfsDev__1deleteInstance(JNIEnv *env, jobject self, jlong handle) {
    free(slot(handle));
    return 0;
}

JNIEXPORT jint JNICALL Java_nova_platform_terminal_hw_com_VfsDev__1open(JNIEnv *env, jobject self, jlong handle,
        jstring filename, jint mode) {
    const char *root = getenv("VFSDEV_ROOT");
    const char *name = (*env)->GetStringUTFChars(env, filename, NULL);
    char path[4096];
    snprintf(path, sizeof path, "%s%s", root ? root : "", name);
    (*env)->ReleaseStringUTFChars(env, filename, name);
    *slot(handle) = open(path, mode);
    return *slot(handle) < 0 ? -1 : 0;
}

JNIEXPORT jint JNICALL Java_nova_platform_terminal_hw_com_VfsDev__1close(JNIEnv *env, jobject self, jlong handle) {
    int ret = close(*slot(handle));
    *slot(handle) = -1;
    return ret;
}

JNIEXPORT jint JNICALL Java_nova_platform_terminal_hw_com_VfsDev__1read(JNIEnv *env, jobject self, jlong handle,
        jbyteArray bytes, jint len) {
    jbyte *buf = (*env)->GetByteArrayElements(env, bytes, NULL);
    jint count = read(*slot(handle), buf, clamp(env, bytes, len));
    (*env)->ReleaseByteArrayElements(env, bytes, buf, 0);
    return count;
}

JNIEXPORT jint JNICALL Java_nova_platform_terminal_hw_com_VfsDev__1write(JNIEnv *env, jobject self, jlong handle,
        jbyteArray bytes, jint len) {
    jbyte *buf = (*env)->GetByteArrayElements(env, bytes, NULL);
    jint count = write(*slot(handle), buf, clamp(env, bytes, len));
    (*env)->ReleaseByteArrayElements(env, bytes, buf, JNI_ABORT);
    return count;
}

JNIEXPORT jlong JNICALL Java_nova_platform_terminal_hw_com_VfsDev__1seek(JNIEnv *env, jobject self, jlong handle,
        jlong offset, jint whence) {
    return lseek(*slot(handle), offset, whence);
}
