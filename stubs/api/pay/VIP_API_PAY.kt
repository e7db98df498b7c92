/*
 * Billing stand-in: nobody is VIP. Only a test's own call to setVip changes the answer.
 */
package api.pay

import android.content.Context

class VIP_API_PAY private constructor() {
    @Volatile
    private var vip = false

    fun isVip(context: Context): Boolean = vip

    fun setVip(vip: Boolean) {
        this.vip = vip
    }

    companion object {
        private val instance = VIP_API_PAY()

        @JvmStatic
        fun getInstance(): VIP_API_PAY = instance
    }
}
