/*
 * Tests GsonConverterFactory's Retrofit converters with TextResultBean: a request converter
 * turning a bean into a JSON body, a response converter turning a JSON body into a bean, and
 * rejection of input that continues after the first JSON value. The read() helper asks a given
 * factory for a response converter and feeds it a body, so the default and a lenient factory can
 * be compared on the same text.
 */
package converter.gson;

import static org.junit.Assert.*;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.stream.MalformedJsonException;
import com.torravex.translator.bean.TextResultBean;

import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import org.junit.Test;
import retrofit2.Converter;
import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public class GsonConverterFactoryTest {
  private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");
  private static final Annotation[] NONE = new Annotation[0];
  private final GsonConverterFactory factory = GsonConverterFactory.createDefault();
  /**
   * Retrofit is only passed to the factory methods; the builder refuses to build without a base
   * URL.
   */
  private final Retrofit retrofit = new Retrofit.Builder().baseUrl("http://127.0.0.1/").build();

  /**
   * The cast is unchecked because the factory returns a wildcard converter; the class-level
   * annotation silences it.
   */
  private TextResultBean read(GsonConverterFactory f, String json) throws Exception {
    Converter<ResponseBody, TextResultBean> reader = (Converter<ResponseBody, TextResultBean>)
        f.responseBodyConverter(TextResultBean.class, NONE, retrofit);
    return reader.convert(ResponseBody.create(JSON, json));
  }

  @Test
  public void writesJson() throws Exception {
    Converter<TextResultBean, RequestBody> writer = (Converter<TextResultBean, RequestBody>)
        factory.requestBodyConverter(TextResultBean.class, NONE, NONE, retrofit);
    TextResultBean bean = new TextResultBean();
    bean.setFrom("en");
    RequestBody body = writer.convert(bean);
    Buffer buffer = new Buffer();
    body.writeTo(buffer);
    assertEquals(JSON, body.contentType());
    // Fields left null are left out, so only "from" appears in the written JSON.
    assertEquals("{\"from\":\"en\"}", buffer.readUtf8());
  }

  @Test
  public void readsJson() throws Exception {
    TextResultBean bean = read(factory, "{\"from\":\"en\",\"trans_result\":[1]}");
    assertEquals("en", bean.getFrom());
    assertEquals(1, bean.getTrans_result().size());
  }

  @Test
  public void rejectsMoreAfterFirstValue() {
    // The default Gson is strict, so its reader fails first; a lenient one reaches the converter's check.
    assertThrows(MalformedJsonException.class, () -> read(factory, "{} {}"));
    // With a lenient reader the second "{}" no longer fails while parsing, so the converter's own
    // end-of-document check runs.
    GsonConverterFactory lenient = GsonConverterFactory.create(new GsonBuilder().setLenient().create());
    JsonIOException e = assertThrows(JsonIOException.class, () -> read(lenient, "{} {}"));
    // The exact message is asserted, so changing the converter's text breaks this test.
    assertEquals("JSON document was not fully consumed.", e.getMessage());
  }
}
