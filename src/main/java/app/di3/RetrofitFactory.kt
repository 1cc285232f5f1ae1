package app.di3

import java.util.Objects
import org.simpleframework.xml.core.Persister

object RetrofitFactory {
  fun createRetrofit(
    url: String,
    client: gl.A_2,
    useXml: Boolean,
    useJson: Boolean
  ): mm.E_2 = mm.E_2.b_2()
    .apply {
      // The base URL always gets a trailing slash
      a("$url/")
      Objects.requireNonNull(client, "client == null")
      a = client
      // Exactly one converter is added: useJson wins when both flags are set, and Persister is
      // used when neither is.
      when {
        useJson -> c.add(
          pm.a_2(
            Gb.y_2(Gb.y_2.a_2())
          )
        )
        useXml -> c.add(
          om.b_2(
            gl.y_2.a_2.a("application/xml; charset=utf-8"),
            om.d_2.a_2(
              bl.o_2 {
                d = EmptyChildReader()
              }
            )
          )
        )
        else -> c.add(
          qm.a_2(Persister())
        )
      }
    }
    .b()
}
