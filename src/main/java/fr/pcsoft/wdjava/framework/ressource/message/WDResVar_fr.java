/*
 * French ListResourceBundle whose five key/value pairs are decoded at class load by decrypt.
 * getContents hands the same shared table to ResourceBundle lookups.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import java.util.ListResourceBundle;

public class WDResVar_fr
  extends ListResourceBundle
{

  /**
   * Contenu du ressource bundle.
   */
  static final Object[][] contents={
      {  decrypt(toCharArray("")),
         decrypt(toCharArray(""))
      },
      {  decrypt(toCharArray("")),
         decrypt(toCharArray(""))
      },
      {  decrypt(toCharArray("")),
         decrypt(toCharArray(""))
      },
      {  decrypt(toCharArray("")),
         decrypt(toCharArray(""))
      },
      {  decrypt(toCharArray("")),
         decrypt(toCharArray(""))
      }
  };

  /**
   * Each char is XORed in place with a key that cycles every five positions (1, 8, u, n, &). The
   * decoded string is returned interned.
   */
  private static String decrypt(char[] data) {
    final int l = data.length;
  	for (int i=0;l>i;i++) {
  		char d=0;
  		switch(i%5) {
  			case 0:d = '1';break;
  			case 1:d = '8';break;
  			case 2:d = 'u';break;
  			case 3:d = 'n';break;
  			default:d = '&';break;
  		}
  		data[i]^=d;
  	}
  	return new String(data).intern();
  }

  /**
   * Only a one-char input gets an extra XOR with '&' before decrypt.
   */
  private static char[] toCharArray(String str) {
  	char[] data=str.toCharArray();
  	// si la chaine est trop petite, on chiffre le premier caractère
  	if (data.length == 1) {
  		data[0]^='&';
  	}
  	return data;
  }

  /* (non-Javadoc)
   * @see java.util.ListResourceBundle#getContents()
   */
  @Override
  public Object[][] getContents() {
    // Returns the shared static array itself, not a copy.
    return contents;
  }

}
