/*
 * An Android InputFilter that passes each edit of a ControleTexte through the input mask chosen by
 * typeMasque: generic (0), date or time (1, 4, 7) or telephone (2, 3). It returns the text to
 * insert in place of the source, an empty string to reject the edit, or null to keep it unchanged.
 * Spans are copied over when the source has them. Follow-up work such as selection or automatic
 * end of input is posted to the edit view through ResultatSaisieRunnable, so it runs after the
 * filter returns. The flags affectationValeur and ignorerFiltre decide which path an edit takes.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import fr.pcsoft.wdjava.framework.ihm.utils.ViewUtil;
import fr.pcsoft.wdjava.framework.ihm.datetime.DateTimeMask;
import fr.pcsoft.wdjava.framework.ihm.datetime.InputMask;
import fr.pcsoft.wdjava.framework.ihm.datetime.TelephoneMask;
import fr.pcsoft.wdjava.framework.log.Log2;

class SaisieFilter implements InputFilter {

	private static final String[] strings = {
			decodeChars(toChars("")),
			decodeChars(toChars("")) };

	final ControleTexte controleTexte;

	SaisieFilter( ControleTexte controleTexte ) {
		super();
		this.controleTexte = controleTexte;
	}

	private void postResult( String texteAffiche, boolean finSaisieAuto ) {
		// Posting delays the result until the current edit has been applied, because the runnable
		// must see the edited text.
		ViewUtil.getPostTarget( controleTexte.editText ).post( new ResultatSaisieRunnable( this, texteAffiche, finSaisieAuto ) );
	}

	/* (non-Javadoc)
	 * @see android.text.InputFilter#filter(java.lang.CharSequence, int, int, android.text.Spanned, int, int)
	 */
	@Override
	public CharSequence filter( CharSequence source,
								int start,
								int end,
								Spanned dest,
								int dstart,
								int dend ) {
		CharSequence texteAffiche = null;
		// An empty insertion over an empty range changes nothing, so the method returns null and
		// the edit stands.
		if( start != end || dstart != dend ) {
			final int maxLength = controleTexte.tailleMax;

			final int typeSaisie = controleTexte.typeSaisie;
			// When typeSaisie is 1, every user edit becomes an empty string; edits made while
			// affectationValeur is set still go through the masks.
			if( typeSaisie == 1 && !controleTexte.affectationValeur ) {
				texteAffiche = "";
			}
			else if( controleTexte.affectationValeur && controleTexte.ignorerFiltre ) {
				// The flag works only once: it lets one assigned text through unfiltered and is
				// then reset.
				controleTexte.ignorerFiltre = false;
			}
			else {
				String texte = source.subSequence( start, end ).toString();
				InputMask mask;
				switch( controleTexte.typeMasque ) {
					case 0 :
						mask = (InputMask)controleTexte.masque;
						// The full-match test is taken before formatting, from the text shown
						// before this edit.
						boolean maskBeginZero = mask.matchesFull( controleTexte.getTexteAffiche() );
						texteAffiche = mask.formatTextWithOptions( controleTexte,
																   texte,
																   dstart,
																   dend - dstart,
																   controleTexte.affectationValeur,
																   controleTexte.optionsMasque );
						// When formatting returns the marker string, the edit is rejected and all
						// text is selected, unless the text already fully matched the mask.
						if( texteAffiche.equals( strings[0] ) ) {
							if( !maskBeginZero ) {
								controleTexte.selectionnerTout();
							}
							return "";
						}
						// The mask's own maximum length takes priority; the control's tailleMax is
						// used only when the mask has none.
						final int maxLength2 = mask.getMaxTextLength() > 0	? mask.getMaxTextLength()
																		: maxLength;
						if( maxLength2 > 0 ) {
							// The room left after the edit: with a limit of 10, 8 characters in
							// the field and 2 of them being replaced, lg is 10 - (8 - 2) = 4.
							int lg = maxLength2 - (dest.length() - (dend - dstart));
							if( lg <= 0 ) {
								return "";
							}
							if( lg < end - start ) {
								// An insertion longer than the room is cut to the first lg
								// characters of the raw source.
								texteAffiche = source.subSequence( start, start + lg );
							}
							if( !controleTexte.affectationValeur ) {
								// Automatic end of input is asked for only when text was inserted
								// and it filled or overflowed the remaining room.
								postResult( null,
											controleTexte.finSaisieAutoTailleMax
													&& lg > 0
													&& end - start > 0
													&& lg <= end - start );
							}
						}
						else if( !controleTexte.affectationValeur ) {
							postResult( null, false );
						}
						break;
					case 1 :
					case 4 :
					case 7 :
						boolean valeurDirecte = controleTexte.affectationValeur;
						// An assigned value arriving while the field has focus replaces the whole
						// current text and goes through the display mask like typed input.
						if( valeurDirecte && controleTexte.editText.hasFocus() ) {
							valeurDirecte = false;
							dend = controleTexte.editText.getText().length();
							dstart = 0;
						}
						if( valeurDirecte ) {
							// masqueValeur converts the value when it is set; otherwise the
							// display mask does.
							DateTimeMask dt = controleTexte.masqueValeur != null	? (DateTimeMask)controleTexte.masqueValeur
																					: (DateTimeMask)controleTexte.masque;
							texteAffiche = dt.convertirValeur( texte );
						}
						else {

							texteAffiche = controleTexte.masque.formatTextWithOptions( controleTexte,
																						texte,
																						dstart,
																						(dend - dstart),
																						controleTexte.affectationValeur,
																						controleTexte.optionsMasque );
							// Incomplete date or time input is rejected; for an assigned value the
							// internal value is also cleared.
							if( controleTexte.masque.isComplete() ) {
								postResult( null, false );
							}
							else {
								if( controleTexte.affectationValeur ) {
									controleTexte.modifValeurInterne( "" );
								}
								return "";
							}

						}
						break;
					case 2 :
					case 3 :
						if( controleTexte.affectationValeur ) {
							texteAffiche = ((TelephoneMask)controleTexte.masque).setMaskedValue( texte,
																								true,
																								(TelephoneMask)controleTexte.masqueValeur );
							if( controleTexte.editText.hasFocus() ) {
								// le filtre laisse passer ce texte tel quel
								String texteMasque = ((TelephoneMask)controleTexte.masque).getText();
								// Raising ignorerFiltre around setText lets the nested call to
								// this filter pass the masked text through unchanged; the flag
								// must wrap exactly that call.
								controleTexte.ignorerFiltre = true;
								controleTexte.editText.setText( texteMasque );
								controleTexte.ignorerFiltre = false;
							}
						}
						else {
							// Typed telephone input is never inserted directly: the formatted text
							// is posted for the runnable to apply, and the edit itself is
							// rejected.
							texteAffiche = controleTexte.masque.formatText( controleTexte,
																			texte,
																			dstart,
																			dend - dstart );
							// Automatic end of input applies when the cursor sits at the selection
							// end and at or past the end of the formatted text.
							postResult( texteAffiche.toString(),
										controleTexte.isFinSaisieAutomatique()
												&& controleTexte.masque.getCursorPosition() == controleTexte.masque.getSelectionEnd()
												&& controleTexte.masque.getCursorPosition() >= texteAffiche.length() );

							return "";
						}

						break;
					default :
						// Unknown mask types are logged and the edit is kept unchanged.
						Log2.log( strings[1] );
						return null;
				}
				if( source instanceof Spanned && texteAffiche != null ) {
					SpannableString sp = new SpannableString( texteAffiche );
					texteAffiche = sp;

					// end is clamped to the replacement's length before the source spans from
					// start are copied into it at offset 0.
					end = Math.min( end, texteAffiche.length() );
					TextUtils.copySpansFrom( (Spanned)source, start, end, null, sp, 0 );
				}
			}
		}
		return texteAffiche;
	}

	private static String decodeChars( char[] chars ) {
		int counter = 0;
		final int lg = chars.length;
		int key = 0;
		for( ; lg > counter; counter++ ) {
			switch( counter % 5 ) {
				case 0 :
					key = 46;
					break;
				case 1 :
					key = 102;
					break;
				case 2 :
					key = 88;
					break;
				case 3 :
					key = 52;
					break;
				default :
					key = 117;
					break;
			}
			chars[counter] = (char)(chars[counter] ^ key);
		}
		return new String( chars ).intern();
	}

	private static char[] toChars( String str ) {
		char[] noName = str.toCharArray();
		if( noName.length == 1 ) {
			noName[0] = (char)(noName[0] ^ 117);
		}
		return noName;
	}

}
