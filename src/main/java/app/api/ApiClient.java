/*
 * Lazily builds and caches one Retrofit instance that decodes JSON response bodies with Gson.
 */
package app.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

  public static Retrofit client = null;

  public static Retrofit getClient() {
      // The instance is built only on the first call and every later call returns it, so the
      // api.base.url system property must be set before then.
      if (client == null) {
          client = new Retrofit.Builder()
                          /**
                           * Base url of apis
                           */
                          .baseUrl(System.getProperty("api.base.url", "http://backend.example/application/web_services/"))
                          .addConverterFactory(GsonConverterFactory.create())
                          .build();
      }
      return client;
  }
}
