/*
 * A text filter that passes non-null text through StringUtils.replace with "&" and "1" and returns
 * null unchanged.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.EditControl;

class AmpersandReplaceFilter implements TextFormatter {
   final InputMask owner;

   AmpersandReplaceFilter(InputMask owner) {
      this.owner = owner;
   }

   @Override
   public String format(String text, int position, EditControl control) {
      return text != null?StringUtils.replace(text, "&", "1"):text;
   }
}
