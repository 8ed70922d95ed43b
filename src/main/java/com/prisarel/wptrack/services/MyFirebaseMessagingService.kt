/*
 * Receives new messaging tokens, keeps the latest one in the "wpapp" preferences under "frtoken",
 * and posts it to the api_url "firebasetoken" endpoint when a user id is stored. A token equal to
 * the saved one is neither written nor sent. The POST carries appapi and userid headers and a
 * "token=" body, and both its reply and its error are only logged.
 */
package com.prisarel.wptrack.services

import android.content.Context
import android.util.Log
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.firebase.messaging.FirebaseMessagingService
import com.prisarel.wptrack.R
import app.history.tagOf
import java.nio.charset.Charset
import java.util.Collections
import java.util.HashMap

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        Log.d("TAG", "Refreshed token: $token")

        val prefs = getSharedPreferences("wpapp", Context.MODE_PRIVATE)
        var frtoken = prefs.getString("frtoken","");


        // An unchanged token causes no write and no request.
        if(token!=frtoken.toString()) {
            var editor = prefs.edit()
            editor.putString("frtoken", token)
            // commit writes synchronously, so the new token is stored before any request is sent.
            editor.commit()
            var userid = prefs.getString("userid", "");
            // Without a stored user id the token is only saved here and not sent.
            if(userid.toString()!="") {
                Log.d("TAG", "token here, also we have userid: " + userid.toString())

                sendTokenToServer(userid.toString(),token)
            }

        }



    }
    fun sendTokenToServer(userid:String,token:String)
    {

        Log.d("TAG", "token: " + token)
        val resurl= getString(R.string.api_url)+"firebasetoken"
        val queue = Volley.newRequestQueue(this)
        val mrequest = object :StringRequest(
            Request.Method.POST,
            resurl,
            Response.Listener<String> {

                Log.d(
                    this@MyFirebaseMessagingService.tagOf(),
                    it.toString());

            },
            Response.ErrorListener {
                Log.d(
                    this@MyFirebaseMessagingService.tagOf(),
                    it.toString());
            }
        )
        {
            override fun getHeaders(): MutableMap<String, String> {
                var yourMap:MutableMap<String, String>
                yourMap = super.getHeaders()
                // Volley's default headers are an immutable empty map, so it is swapped for a
                // HashMap before keys are added; the equality check matches any empty map.
                if (yourMap == null || yourMap == Collections.emptyMap<Any, Any>()) {
                    // zero headers configured yet
                    yourMap = HashMap()
                }

                yourMap["appapi"] = "YOUR_APP_API_KEY"
                yourMap["userid"] = userid;
                return yourMap
            }

            override fun getBody(): ByteArray
            {
                return     ("token=" + token)
                    .toByteArray(Charset.defaultCharset());
            }
        }
       queue.add(mrequest)
    }
}
