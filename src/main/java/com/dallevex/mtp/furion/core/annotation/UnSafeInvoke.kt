package com.dallevex.mtp.furion.core.annotation

/**
 * Marks a wrapper member that may be called before its wrapper has finished init.
 */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
@Retention(AnnotationRetention.BINARY)
annotation class UnSafeInvoke
