/*
 * OkHttp interceptor that rebuilds each outgoing request with an added origin header, passes it
 * down the chain and returns the response unchanged.
 */
package pgc.elarn.pgcelearn.controller.networks.interfaces

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .addHeader("origin" , "https://web.college.example")
            .build()
        val response = chain.proceed(request);
        return response;
    }
}
