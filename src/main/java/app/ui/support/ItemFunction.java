/*
 * Maps any SupportViewModel.State to a new State built from the captured user, tag and referent,
 * with the boolean argument fixed to false. The input is only checked for being non-null and of
 * the right type.
 */
package app.ui.support;

import app.model.Referent;
import app.model.User;

import fr.quarevan.app.ui.module.support.SupportViewModel;

import kotlin.jvm.functions.Function1;

public final class ItemFunction implements Function1 {

  public final User user;

  public final String tag;

  public final Referent referent;

  public ItemFunction(User user, String tag, Referent referent) {
    this.user = user;
    this.tag = tag;
    this.referent = referent;
  }

  @Override
  public final Object invoke(Object object) {
    ((SupportViewModel.State) object).getClass();
    return new SupportViewModel.State(this.user, false, this.tag, this.referent);
  }
}
