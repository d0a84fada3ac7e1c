package api

import android.content.Context
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import tiktok.downloader.nowatermark.save.video.R
import tiktok.downloader.nowatermark.save.video.dataclass.getDate.RequestServer
import tiktok.downloader.nowatermark.save.video.dataclass.getDate.ResponseServer

/** The media API: a post link in, the post's media out. */
interface MediaApi {

    @POST("getData")
    fun getData(@Body request: RequestServer): Call<ResponseServer>

    companion object {
        /** The base URL is the string resource api_base_url, so another server can stand in. */
        fun create(context: Context): MediaApi = Retrofit.Builder()
            .baseUrl(context.getString(R.string.api_base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(MediaApi::class.java)
    }
}
