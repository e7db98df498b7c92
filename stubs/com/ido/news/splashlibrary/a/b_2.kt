package com.ido.news.splashlibrary.a

/**
 * Splash ad listener (stand-in SDK): onSuccess, a() (no ad / failure), onClick, onSkip.
 */
interface b_2 {
    fun onSuccess()

    fun a()

    fun onClick()

    fun onSkip()
}
