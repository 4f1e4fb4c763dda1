package pgc.elarn.pgcelearn.controller.networklayer

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import pgc.elarn.pgcelearn.controller.utilities.mainUrl

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit for the student portal calls (PGCStudentApiInterface): Gson bodies, RxJava2
 * Observables, base URL mainUrl. The base URL is read on every call, so a new server setting
 * applies to the next client built.
 */
object ApiClient {

    @JvmStatic
    fun getRetrofitClient(): Retrofit {
        return Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(mainUrl)
            .build()
    }
}
