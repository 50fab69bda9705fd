package converter.gson;

import java.io.IOException;

import o6.e_2;
import o6.k_2;
import o6.t_2;

import p9.f_2;

import s8.g0_2;

final class GsonResponseBodyConverter<T> implements f_2<g0_2, T> {
  private final e_2 gson;
  private final t_2<T> adapter;

  GsonResponseBodyConverter(e_2 gson, t_2<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override
  public T a(g0_2 value) throws IOException {
    u6.a_2 jsonReader = gson.j(value.d());
    try {
      T result = adapter.b(jsonReader);
      // Content left after the first value is rejected rather than silently ignored.
      if (jsonReader.e0() != u6.b_2.END_DOCUMENT) {
        throw new k_2("JSON document was not fully consumed.");
      }
      return result;
    } finally {
      value.close();
    }
  }
}
