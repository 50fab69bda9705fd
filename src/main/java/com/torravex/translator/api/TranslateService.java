package com.torravex.translator.api;

import android.content.Context;

import com.torravex.translator.R;
import com.torravex.translator.bean.TextResultBean;

import converter.gson.GsonConverterFactory;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The translation service. Every endpoint answers a TextResultBean whose trans_result items hold
 * the source text (src) and its translation (dst).
 */
public interface TranslateService {

    @FormUrlEncoded
    @POST("translate/text")
    Call<TextResultBean> translateText(@Field("q") String text, @Field("from") String from,
            @Field("to") String to);

    /**
     * The body is a WAV recording; src is the text heard in it.
     */
    @POST("translate/speech")
    Call<TextResultBean> translateSpeech(@Body RequestBody wav, @Query("from") String from,
            @Query("to") String to);

    /**
     * The body is an image; src is the text read from it.
     */
    @POST("translate/picture")
    Call<TextResultBean> translatePicture(@Body RequestBody image, @Query("from") String from,
            @Query("to") String to);

    /**
     * A client for the service at the base_url setting.
     */
    static TranslateService create(Context context) {
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.createDefault())
                .build()
                .create(TranslateService.class);
    }
}
