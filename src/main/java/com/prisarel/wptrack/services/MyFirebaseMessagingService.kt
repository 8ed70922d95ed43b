package com.prisarel.wptrack.services

import android.util.Log
import c.c.a.o
import c.c.a.v.m
import c.c.a.v.n
import com.google.firebase.messaging.FirebaseMessagingService
import com.prisarel.wptrack.R
import app.history.tagOf
import java.nio.charset.Charset
import java.util.Collections
import java.util.HashMap

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        Log.d("TAG", "Refreshed token: $token")

        val prefs = getSharedPreferences("wpapp", 0)
        var frtoken = prefs.getString("frtoken","");


        // Only a token different from the stored one is saved and sent. A repeat is ignored.
        if(token!=frtoken.toString()) {
            var editor = prefs.edit()
            editor.putString("frtoken", token)
            // commit writes synchronously, so the new token is stored before the upload is
            // attempted.
            editor.commit()
            var userid = prefs.getString("userid", "");
            // Without a stored userid the token is only kept locally and not sent.
            if(userid.toString()!="") {
                Log.d("TAG", "token here, also we have userid: " + userid.toString())

                sendTokenToServer(userid.toString(),token)
            }

        }



    }
    fun sendTokenToServer(u:String,tk:String)
    {

        Log.d("TAG", "token: " + tk)
        // No separator is added, so the api_url resource must end with one.
        val resurl= getString(R.string.api_url)+"firebasetoken"
        val queue = n.a(this)
        val mrequest = object :m(
            1,
            resurl,
            o.b_2<String> {

                Log.d(
                    tagOf(this@MyFirebaseMessagingService),
                    it.toString());

            },
            o.a_2 {
                Log.d(
                    tagOf(this@MyFirebaseMessagingService),
                    it.toString());
            }
        )
        {
            override fun m(): MutableMap<String, String> {
                var yourMap:MutableMap<String, String>
                yourMap = super.m()
                // An empty map from the superclass may be immutable. It is replaced so the puts
                // below cannot fail.
                if (yourMap == null || yourMap == Collections.emptyMap<Any, Any>()) {
                    // zero headers configured yet
                    yourMap = HashMap()
                }

                yourMap["appapi"] = "YOUR_APP_API_KEY"
                yourMap["userid"] = u;
                return yourMap
            }

            override fun i(): ByteArray
            {
                // The body is "token=" followed by the token as is, encoded with the platform
                // default charset.
                return     ("token=" + tk)
                    .toByteArray(Charset.defaultCharset());
            }
        }
       queue.a(mrequest)
    }
}
