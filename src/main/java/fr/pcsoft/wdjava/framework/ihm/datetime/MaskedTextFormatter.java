package fr.pcsoft.wdjava.framework.ihm.datetime;

import fr.pcsoft.wdjava.framework.ihm.EditControl;

public interface MaskedTextFormatter {
   String formatText(EditControl control, String text, int start, int length);

   String formatTextWithOptions(EditControl control, String text, int start, int length, boolean firstOption, boolean secondOption);

   void reset();

   void setText(String text);

   int getCursorPosition();

   boolean isComplete();

   int getSelectionEnd();
}
