/*
 * Stores the running application in instance during onCreate; reading it earlier throws.
 */
package com.prisarel.wptrack

import androidx.multidex.MultiDexApplication

class MyApplication : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: MyApplication
            private set
    }
}
