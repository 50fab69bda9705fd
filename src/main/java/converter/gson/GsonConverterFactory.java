/*
 * Plugs Gson into Retrofit. For each request or response type Retrofit asks about, it gets Gson's
 * TypeAdapter for that type and wraps it in a converter that writes or reads JSON with the shared
 * Gson instance. Neither method returns null, so Retrofit gives this factory every body type it is
 * offered.
 */
package converter.gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 这是一个转换器工厂，它使用Gson对请求和响应体进行序列化和反序列化。
 */
public final class GsonConverterFactory extends Converter.Factory {
  /**
   * 使用使用默认配置构造的Gson实例创建一个实例。
   */
  public static GsonConverterFactory createDefault() {
    return create(new Gson());
  }

  /**
   * 创建一个实例，使用{@code gson}作为序列化和反序列化JSON的实例。
   */
  public static GsonConverterFactory create(Gson gson) {
    // Fails at once with this message, rather than later at the first conversion.
    Objects.requireNonNull(gson, "gson == null");
    return new GsonConverterFactory(gson);
  }

  private final Gson gson;


  private GsonConverterFactory(Gson gson) {
    this.gson = gson;
  }


  @Override

  public Converter<?, RequestBody> requestBodyConverter(Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    // The adapter is resolved when the converter is made, so each conversion reuses it.
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type,
      Annotation[] annotations, Retrofit retrofit) {
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new GsonResponseBodyConverter<>(gson, adapter);
  }
}
