package converter.gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import o6.e_2;
import o6.t_2;

import p9.f_2;
import p9.u_2;

import s8.e0_2;
import s8.g0_2;

import t6.a_2;

/**
 * 这是一个转换器工厂，它使用Gson对请求和响应体进行序列化和反序列化。
 */
public final class GsonConverterFactory extends f_2.a_2 {
  /**
   * 使用使用默认配置构造的Gson实例创建一个实例。
   */
  public static GsonConverterFactory createDefault() {
    return create(new e_2());
  }

  /**
   * 创建一个实例，使用{@code gson}作为序列化和反序列化JSON的实例。
   */
  public static GsonConverterFactory create(e_2 gson) {
    // Rejects null here with "gson == null", so a missing instance fails when the factory is built
    // rather than at the first conversion.
    Objects.requireNonNull(gson, "gson == null");
    return new GsonConverterFactory(gson);
  }

  private final e_2 gson;


  private GsonConverterFactory(e_2 gson) {
    this.gson = gson;
  }


  @Override

  public f_2<?, e0_2> c(Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, u_2 retrofit) {
    // Request and response converters share this one gson instance, so its settings apply in both
    // directions.
    t_2<?> adapter = gson.g(a_2.b(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }

  @Override
  public f_2<g0_2, ?> d(Type type,
      Annotation[] annotations, u_2 retrofit) {
    t_2<?> adapter = gson.g(a_2.b(type));
    return new GsonResponseBodyConverter<>(gson, adapter);
  }
}
