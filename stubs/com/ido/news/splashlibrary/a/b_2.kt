/*
 * Splash ad listener (stand-in SDK): onSuccess, a() (no ad / failure), onClick, onSkip.
 */
package com.ido.news.splashlibrary.a

interface b_2 {
    fun onSuccess()

    fun a()

    fun onClick()

    fun onSkip()
}
