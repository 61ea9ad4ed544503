/*
 * Keeps persisted values in an in-memory XML DOM loaded from a file or from the text of a WDObjet,
 * and writes it back only when save() is called. A path string is split into tokens, and
 * findElement walks nested elements by those tokens, creating missing ones on writes. Each value
 * lives as the text of a child element under its node. Object values are stored beside the
 * object's checksum and QUID, and reads return them only while these still match. Window, object
 * and global state are kept the same way and read back as arrays of WDEntier whose slots stay null
 * when an entry is absent.
 */
package fr.pcsoft.wdjava.framework.persistance;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.Conversions;
import fr.pcsoft.wdjava.framework.charset.FileUtils;
import fr.pcsoft.wdjava.framework.ihm.ObjetPersistant;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDObjetAPCodeExtended;
import fr.pcsoft.wdjava.framework.log.Log2;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.StringWriter;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlStorage
   extends SupportPersistance
{
   /**
    * Source kinds: with 0 the document is read from and saved to the file at m_nomfichier, with 1
    * from and to the text of m_chaine.
    */
   static final int SOURCE_FICHIER = 0;
   static final int SOURCE_CHAINE = 1;

   /**
    * Null when the file could not be parsed; every lookup then returns null and save() does
    * nothing.
    */
   private Document m_document;
   private String m_nomfichier = "";
   private int m_sourceType = SOURCE_FICHIER;
   /**
    * Used only with the string source; save() and deleteAll() write into it.
    */
   private WDObjet m_chaine = null;

   /**
    * Root element name; every path built by getNodeName for windows and controls, and by
    * splitPath, starts with it.
    */
   private static final String NOM_RACINE = unscramble( scrambledChars( "" ) );
   private static final String NOM_SECONDAIRE = unscramble( scrambledChars( "" ) );

   // @formatter:off
   private static final String[] keys = {
         unscramble(scrambledChars(""))
        ,unscramble(scrambledChars(""))
        ,unscramble(scrambledChars(""))
        ,unscramble(scrambledChars(""))
        ,unscramble(scrambledChars(""))
        ,unscramble(scrambledChars(""))
        ,unscramble(scrambledChars(""))
        ,unscramble(scrambledChars(""))   
        ,unscramble(scrambledChars(""))
        ,unscramble(scrambledChars(""))
        ,unscramble(scrambledChars(""))      
        ,unscramble(scrambledChars(""))
        ,unscramble(scrambledChars(""))
        ,unscramble(scrambledChars(""))
        ,unscramble(scrambledChars(""))
        ,unscramble(scrambledChars(""))
        ,unscramble(scrambledChars(""))
        ,unscramble(scrambledChars(""))
        ,unscramble(scrambledChars(""))
        ,unscramble(scrambledChars(""))      
        ,unscramble(scrambledChars(""))     
        ,unscramble(scrambledChars(""))     
    };
   // @formatter:on

   public XmlStorage( Object source, int sourceType )
   {
      // For a file source the name is stored with normalized separators for save() and
      // deleteAll(), while the existence check and parsing use the name as given. A missing file
      // gives a fresh document, and a parse failure is only logged, leaving m_document null.
      m_sourceType = sourceType;

      if( sourceType == SOURCE_FICHIER )
      {
         String nomfichier = source.toString();

         m_nomfichier = FileUtils.normalizeSeparators( nomfichier );

         File fichier = new File( nomfichier );

         if( fichier.exists() == false )
            m_document = createDocument();
         else
         {
            try
            {
               m_document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                     .parse( fichier );
            }
            catch( Exception e )
            {
               Log2.printException( keys[ 21 ], e );
            }
         }
      }
      else
      {
         // A null or non-WDObjet source is replaced by a new empty WDChaine, so later saves go
         // into an object reachable only through this instance.
         m_chaine = ( source == null || source instanceof WDObjet == false )
               ? new WDChaine( "" )
               : (WDObjet)source;

         String strXmlContent = m_chaine.getString();

         // Empty text starts a fresh document; a parser configuration failure here leaves
         // m_document null.
         if( strXmlContent.equals( "" ) )
         {
            // Si pas de contenu, on fait un nouveau document

            try
            {
               m_document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                     .newDocument();
            }
            catch( Exception e )
            {}
         }
         else
         {
            // Sinon on parse la chaine

            ByteArrayInputStream input = new ByteArrayInputStream(
                  Conversions.stringToBytes( m_chaine.getString() ) );

            // Text that fails to parse is replaced by a fresh empty document, so the next save()
            // overwrites that text.
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            try
            {
               m_document = dbf.newDocumentBuilder().parse( input );
            }
            catch( Exception e )
            {
               // En cas d'échec, on fait un nouveau document

               try
               {
                  m_document = dbf.newDocumentBuilder().newDocument();
               }
               catch( ParserConfigurationException e1 )
               {
               }
            }
         }
      }
   }

   // Cherche l'élément correspondant au path passé
   private Element findElement( String key, boolean doCreate )
   {
      // Walks the tokens of key: the first is looked up anywhere in the document, and each later
      // one anywhere below the element found for the previous token. Returns null as soon as a
      // token is missing while doCreate is false, and also for a key with no tokens; with
      // doCreate, missing levels are created along the way.
      Element retour = null;
      if( m_document != null )
      {
         StringTokenizer tokens = new StringTokenizer( key, "" );
         Element parent = null;
         Element current = null;
         while( tokens.hasMoreElements() )
         {
            // Each found or created element becomes the parent for the next token.
            current = findChild( parent, tokens.nextToken(), doCreate );
            if( current == null )
               return retour;

            parent = current;
         }

         retour = current;
      }

      return retour;
   }

   // Cherche le noeud fils identifié par le tag spécifié
   private Element findChild( Element parent, String key, boolean doCreate )
   {
      // getElementsByTagName searches all descendants, not only direct children, and the first
      // match in document order wins. Without a parent, a new element is appended to the document
      // itself, which is how the root appears in a fresh document; a DOM document holds a single
      // document element, so this works only while it has none.
      if( parent == null )
      {
         NodeList nodeList = m_document.getElementsByTagName( key );
         if( nodeList != null && nodeList.getLength() >= 1 )
            return (Element)nodeList.item( 0 );

         if( doCreate )
         {
            Element child = m_document.createElement( key );
            m_document.appendChild( child );
            return child;
         }
      }
      else
      {
         NodeList nodeList = parent.getElementsByTagName( key );
         if( nodeList != null && nodeList.getLength() >= 1 )
            return (Element)nodeList.item( 0 );

         if( doCreate )
         {
            Element child = m_document.createElement( key );
            parent.appendChild( child );
            return child;
         }
      }

      return null;
   }

   // Stocke le texte passé pour le noeud spécifié en créant le noeud fils associé à la key si nécessaire
   private void setChildText( Element parent, String key, String texte )
   {
      // Does nothing for a null parent. Otherwise it finds or creates the child named key, reuses
      // its first child when that is a text node, and appends a new text node after any other
      // first child.
      if( parent != null )
      {
         Element child = findChild( parent, key, true );
         Node text = child.getFirstChild();
         if( text != null && text.getNodeType() == Node.TEXT_NODE )
            text.setNodeValue( texte );
         else
            child.appendChild( m_document.createTextNode( texte ) );
      }
   }

   // Supprime le noeud fils identifié par la key spécifiée
   private boolean removeChild( Element parent, String key )
   {
      boolean retour = false;

      // Returns true only when a matching element was found under parent and removed.
      if( parent != null )
      {
         Element child = findChild( parent, key, false );
         if( child != null )
         {
            parent.removeChild( child );
            retour = true;
         }

      }
      return( retour );
   }

   // Récupère le texte associé à la key passé
   private String getChildText( Element parent, String key )
   {
      // Returns the first text node of the child whose value is not exactly a single newline,
      // which skips newline-only nodes left by indentation; other whitespace text is returned as
      // is. Null when the parent, the child or such a text node is missing.
      if( parent != null )
      {
         Element child = findChild( parent, key, false );
         if( child != null )
         {
            NodeList nodeList = child.getChildNodes();
            for( int i = 0; i < nodeList.getLength(); i++ )
            {
               Node current = nodeList.item( i );
               if( current.getNodeType() == Node.TEXT_NODE )
               {
                  String value = current.getNodeValue();
                  if( value.equals( "\n" ) == false )
                     return value;
               }
            }
         }
      }

      return null;
   }

   // Crée un document vide
   private Document createDocument()
   {
      // The root element is created but not attached, so the returned document is empty and the
      // first write adds the root through findChild. Returns null when no parser can be
      // configured.
      try
      {
         // Creer un nouveau document.
         Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
               .newDocument();

         // On crée l'élément racine (sans l'ajouter au document)
         document.createElement( NOM_RACINE );

         return document;

      }
      catch( ParserConfigurationException e )
      {
         return( null );
      }
   }

   /**
    * Applies XOR in place to each char, with a key that cycles every five positions, and returns
    * the interned result.
    */
   private static String unscramble( char[] chars )
   {
      int i = 0;
      int l = chars.length;
      while( l > i )
      {
         int n = 82;

         switch( i % 5 )
         {
            case 0:
               n = 58;
               break;
            case 1:
               n = 14;
               break;
            case 2:
               n = 4;
               break;
            case 3:
               n = 3;
               break;
            case 4:
               n = 82;
               break;
         }

         chars[ i ] = (char)( n ^ chars[ i ] );
         i++;
      }

      return new String( chars ).intern();
   }

   /**
    * Returns the chars of value; a one-character value gets an extra XOR before unscramble sees
    * it.
    */
   private static char[] scrambledChars( String value )
   {
      char[] chars = value.toCharArray();
      if( chars.length == 1 )
         chars[ 0 ] = (char)(chars[ 0 ] ^ 82);

      return chars;
   }

   /**
    * Removes the leaf element named by the second path part from the element at the first part.
    * Returns false in every case, whether or not a node was removed.
    */
   @Override
   public boolean deleteValue( String tag )
   {
      String[] pathParts = splitPath( tag );

      Element elementExisting = findElement( pathParts[ 0 ].toString(), false );
      if( elementExisting != null )
         removeChild( elementExisting, pathParts[ 1 ] );

      return false;
   }

   /**
    * The stored QUID is compared as the decimal text of the object's QUID. The value text is
    * returned only when both QUID and checksum match; otherwise the result is null.
    */
   @Override
   public String readValue( ObjetPersistant pers )
   {
      String strRetour = null;

      String path = getNodeName( pers );
      Element persistElement = findElement( path, false );
      if( persistElement != null )
      {
         String quid = getChildText( persistElement, keys[ 5 ] );
         String check = getChildText( persistElement, keys[ 3 ] );
         if( ( "" + pers.getQUID() ).equals( quid )
               && pers.getChecksum().equals( check ) )
            strRetour = getChildText( persistElement, keys[ 6 ] );
      }

      return strRetour;
   }

   /**
    * The path cached on pers is reused unless it is empty or was built for another support type.
    * Missing elements along the path are created, then value, checksum and QUID are set as child
    * texts; nothing reaches storage until save().
    */
   @Override
   public void writeValue( ObjetPersistant pers, String valeur )
   {
      String persistElementPath = pers.getNomNoeudPersistance();

      if( persistElementPath.equals( "" )
            || pers.getTypeSupportPersistance() != getSupportType() )
      {
         persistElementPath = getNodeName( pers );
         pers.setNomNoeudPersistance( persistElementPath, getSupportType() );
      }

      Element persistElementExisting = findElement( persistElementPath, true );
      if( persistElementExisting != null )
      {
         setChildText( persistElementExisting, keys[ 6 ], valeur );
         setChildText( persistElementExisting, keys[ 3 ], pers.getChecksum() );
         setChildText( persistElementExisting, keys[ 5 ], pers.getQUID() + "" );
      }
   }

   /**
    * Reads the leaf's text under the element path from splitPath without creating anything; null
    * when either level is missing.
    */
   @Override
   public String readString( String objetDescriptionXML )
   {
      String retour = null;

      String[] pathParts = splitPath( objetDescriptionXML );

      Element elementExisting = findElement( pathParts[ 0 ].toString(), false );
      if( elementExisting != null )
         retour = getChildText( elementExisting, pathParts[ 1 ] );

      return retour;
   }

   /**
    * Creates the path elements when missing and sets the leaf's text, replacing any earlier text
    * node.
    */
   @Override
   public void writeString( String objetDescriptionXML, String valeur )
   {
      String[] pathParts = splitPath( objetDescriptionXML );

      Element elementExisting = findElement( pathParts[ 0 ].toString(), true );
      if( elementExisting != null )
         setChildText( elementExisting, pathParts[ 1 ], valeur );
   }

   /**
    * X, Y, W and H go into the children keys[0], keys[2], keys[1] and keys[3] of the element at
    * the given path, which is created if missing.
    */
   @Override
   public void writeWindowState( String objetDescriptionXML, String X, String Y, String W,
         String H )
   {
      Element elementExisting = findElement( objetDescriptionXML, true );
      if( elementExisting != null )
      {
         setChildText( elementExisting, keys[ 0 ], X );
         setChildText( elementExisting, keys[ 2 ], Y );
         setChildText( elementExisting, keys[ 1 ], W );
         setChildText( elementExisting, keys[ 3 ], H );
      }
   }

   /**
    * With afficherErreurs false, only largeur and largeurCol are written, under keys[4] and
    * keys[3]. Otherwise five values go under keys[18], keys[15], keys[19], keys[17] and keys[16],
    * the names readObjectState reads back into slots 0 to 4.
    */
   @Override
   public void writeObjectState( String path,
         String largeur, String largeurCol,
         String couleurLigne, String couleurCol,
         String style, String epaisseur, String marges,
         boolean afficherErreurs )
   {
      Element elementExisting = findElement( path, true );
      if( elementExisting != null )
      {
         if( afficherErreurs == false )
         {
            setChildText( elementExisting, keys[ 4 ], largeur );
            setChildText( elementExisting, keys[ 3 ], largeurCol );
         }
         else
         {
            setChildText( elementExisting, keys[ 18 ], largeur );
            setChildText( elementExisting, keys[ 15 ], largeurCol );
            setChildText( elementExisting, keys[ 19 ], couleurLigne );
            setChildText( elementExisting, keys[ 17 ], couleurCol );
            setChildText( elementExisting, keys[ 16 ], style );
         }
      }
   }

   /**
    * Global settings live under the element named keys[12]. The police, style and doCombo entries
    * are written only when activerBarreScroll is true. The doBList, doText and activerBarreScroll
    * entries are always written, each flag as one of the two texts its conditional selects.
    */
   @Override
   public void writeGlobalState( String police, String style, boolean doCombo,
         boolean doBList, boolean doText, boolean activerBarreScroll )
   {
      String path = keys[ 12 ];
      Element elementExisting = findElement( path, true );
      if( elementExisting != null )
      {
         if( activerBarreScroll )
         {
            setChildText( elementExisting, keys[ 0 ], police );
            setChildText( elementExisting, keys[ 2 ], style );
            setChildText( elementExisting, keys[ 1 ], doCombo ? "" : "" );
         }

         setChildText( elementExisting, keys[ 13 ], doBList ? "" : "" );
         setChildText( elementExisting, keys[ 14 ], doText ? "" : "" );
         setChildText( elementExisting, keys[ 11 ], activerBarreScroll ? ""
               : "" );
      }
   }

   @Override
   public int getSupportType()
   {
      return SUPPORT_XML;
   }

   /**
    * A window maps to the root, a separator and its name. A column maps to its parent's node name,
    * computed recursively, then a separator and its own name. A control maps to the root, a
    * separator, its window's name, the parent path, a separator and its own name. Other objects
    * give an empty path. Spaces become underscores because XML element names cannot contain
    * spaces, and the result is cached on obj for this support type.
    */
   @Override
   public String getNodeName( WDObjetAPCodeExtended  obj  )
   {
      StringBuffer retour = new StringBuffer( "" );

      // Pour une fenêtre : la racine puis le nom de la fenêtre

      if( obj.isFenetre() )
      {
         // La racine
         retour.append( NOM_RACINE );

         // Un séparateur

         retour.append( "" );
         retour.append( obj._getNom() );
      }

      // Si c'est une colonne
      else if( obj.isColonne() )
      {
         // On ajoute aussi les noeuds parents comme sur le fil d'ariane
         retour.append( getNodeName( (WDObjetAPCodeExtended)obj.getPere() ) );

         // Un séparateur

         retour.append( "" );
         retour.append( obj._getNom() );
      }

      // Pour les champs
      else if( obj.isChamp() )
      {
         // La racine
         retour.append( NOM_RACINE );

         // On rajoute un séparateur

         retour.append( "" );

         retour.append( obj.getFenetreMere().getNomFenetre() );

         // Le chemin du parent

         retour.append( getParentPath( "", (ObjetPersistant)obj, "" ) );

         // Un séparateur

         retour.append( "" );
         retour.append( obj._getNom() );
      }

      // On remplace les espaces par des _

      String result = retour.toString()
            .replace( ' ', '_' );

      // On mémorise

      obj.setNomNoeudPersistance( result, getSupportType() );

      return result;
   }

   @Override
   public String getSeparator()
   {
      return "";
   }

   /**
    * Removes matches of the regular expression keys[20] and turns spaces into underscores, as
    * getNodeName does. It then returns {element path, leaf}: the path always starts with
    * NOM_RACINE and takes every token but the last, which becomes the leaf. For tokens A, B, C the
    * path is root, A, B and the leaf is C; with a single token the path is only the root.
    */
   @Override
   public String[] splitPath( String path )
   {
      if( path == null )
         path = "";

      path = path.replaceAll( keys[ 20 ], "" );

      // On remplace les espaces par des underscores

      path = path.replace( ' ', '_' );

      // On parse en passant

      StringTokenizer st = new StringTokenizer( path, "" );

      // On construit le path absolu

      StringBuffer elementsPath = new StringBuffer( "" );

      elementsPath.append( "" );
      elementsPath.append( NOM_RACINE );

      String key = "";
      while( st.hasMoreElements() )
      {
         String elementKey = st.nextToken();

         // On bufferise pour mettre le dernier à part

         if( st.countTokens() != 0 )
         {
            elementsPath.append( "" );
            elementsPath.append( elementKey );
         }
         else
            key = elementKey;
      }

      return new String[] { elementsPath.toString(), key };
   }

   /**
    * Serializes the whole document with the two output properties taken from keys. A file source
    * writes to m_nomfichier; a string source writes into a StringWriter whose text then replaces
    * m_chaine's value.
    */
   @Override
   public void save()
   {
      Document document = m_document;
      if( document == null )
         return;

      try
      {
         DOMSource domSource = new DOMSource( m_document );
         File file = new File( m_nomfichier );
         StringWriter sw = new StringWriter();
         StreamResult result = ( m_sourceType == SOURCE_FICHIER )
               ? new StreamResult( file ) : new StreamResult( sw );

         Transformer transformer = TransformerFactory.newInstance()
               .newTransformer();

         try
         {
            transformer.setOutputProperty( keys[ 9 ], keys[ 8 ] );

            transformer.setOutputProperty( keys[ 10 ], keys[ 7 ] );

            transformer.transform( domSource, result );

            if( m_sourceType == SOURCE_CHAINE )
               m_chaine.setValeur( sw.toString() );
         }
         catch( Exception e )
         {
            // The rethrow hands the failure to the outer handler, which logs it; no exception
            // leaves save().
            throw e;
         }

         sw.close();
      }
      catch( Exception e )
      {
         Log2.printException( "", e );
      }
   }

   /**
    * Checks only the checksum, not the QUID, before parsing the keys[4] text as a WDEntier; null
    * when the node, the checksum match or the text is missing.
    */
   @Override
   public WDEntier readIntegerValue( ObjetPersistant pers )
   {
      WDEntier retour = null;

      String path = getNodeName( pers );
      Element persistElement = findElement( path, false );
      if( persistElement != null )
      {
         String check = getChildText( persistElement, keys[ 3 ] );
         if( pers.getChecksum().equals( check ) )
         {
            String texte = getChildText( persistElement, keys[ 4 ] );
            if( texte != null )
               retour = new WDEntier( texte );
         }
      }

      return retour;
   }

   /**
    * A file source deletes the file and returns the result of delete, or false when the file does
    * not exist; a string source empties m_chaine's text. In both cases m_document keeps its
    * content, so a later save() writes it out again.
    */
   @Override
   public boolean deleteAll()
   {
      if( m_sourceType == SOURCE_FICHIER )
      {
         File fichier = new File( m_nomfichier );
         if( fichier.exists() )
            return fichier.delete();
      }
      else
      {
         if( m_chaine != null )
         {
            m_chaine.setValeur( "" );
            return true;
         }
      }

      return false;
   }

   /**
    * Returns null when the node exists but its checksum differs from the window's. Otherwise it
    * returns five slots: 0 and 1 from the two parts of the keys[0] text, 2 and 3 from keys[2], and
    * 4 from keys[1]. A missing node, a missing text, or a text that splits into fewer than two
    * parts leaves those slots null.
    */
   @Override
   public WDEntier[] readWindowState( WDFenetre fenetre )
   {
      String strElementPersiste = getNodeName( fenetre );

      WDEntier[] retour = new WDEntier[ 5 ];

      Element persistElement = findElement( strElementPersiste, false );
      if( persistElement != null )
      {
         String check = getChildText( persistElement, keys[ 3 ] );
         if( fenetre.getChecksum().equals( check ) == false )
            return null;

         String texte = getChildText( persistElement, keys[ 0 ] );
         if( texte != null )
         {
            String[] couple = texte.split( "" );
            if( couple.length >= 2 )
            {
               retour[ 0 ] = new WDEntier( couple[ 0 ] );
               retour[ 1 ] = new WDEntier( couple[ 1 ] );
            }
         }

         texte = getChildText( persistElement, keys[ 2 ] );
         if( texte != null )
         {
            String[] couple = texte.split( "" );
            if( couple.length >= 2 )
            {
               retour[ 2 ] = new WDEntier( couple[ 0 ] );
               retour[ 3 ] = new WDEntier( couple[ 1 ] );
            }
         }

         texte = getChildText( persistElement, keys[ 1 ] );
         if( texte != null )
            retour[ 4 ] = new WDEntier( texte );
      }

      return retour;
   }

   /**
    * Fills slots 0 to 4 from keys[18], keys[15], keys[19], keys[17] and keys[16] without any
    * checksum test; absent texts leave their slots null.
    */
   @Override
   public WDEntier[] readObjectState( WDObjetAPCodeExtended  obj  )
   {
      String strElementPersiste = getNodeName( obj );

      WDEntier[] retour = new WDEntier[ 5 ];

      Element persistElement = findElement( strElementPersiste, false );
      if( persistElement != null )
      {
         String texte = getChildText( persistElement, keys[ 18 ] );
         if( texte != null )
            retour[ 0 ] = new WDEntier( texte );

         texte = getChildText( persistElement, keys[ 15 ] );
         if( texte != null )
            retour[ 1 ] = new WDEntier( texte );

         texte = getChildText( persistElement, keys[ 19 ] );
         if( texte != null )
            retour[ 2 ] = new WDEntier( texte );

         texte = getChildText( persistElement, keys[ 17 ] );
         if( texte != null )
            retour[ 3 ] = new WDEntier( texte );

         texte = getChildText( persistElement, keys[ 16 ] );
         if( texte != null )
            retour[ 4 ] = new WDEntier( texte );
      }

      return retour;
   }

   /**
    * Fills eight slots from the keys[12] element: 0 and 1 from the split keys[0] text, 2 and 3
    * from the split keys[2] text, then keys[1], keys[13], keys[14] and keys[11] into slots 4 to 7,
    * the entries that writeGlobalState sets.
    */
   @Override
   public WDEntier[] readGlobalState(  )
   {
      WDEntier[] retour = new WDEntier[ 8 ];

      Element persistElement = findElement( keys[ 12 ], false );
      if( persistElement != null )
      {
         String texte = getChildText( persistElement, keys[ 0 ] );
         if( texte != null )
         {
            String[] couple = texte.split( "" );
            if( couple.length >= 2 )
            {
               retour[ 0 ] = new WDEntier( couple[ 0 ] );
               retour[ 1 ] = new WDEntier( couple[ 1 ] );
            }
         }

         String texteStyle = getChildText( persistElement, keys[ 2 ] );
         if( texteStyle != null )
         {
            String[] couple = texteStyle.split( "" );
            if( couple.length >= 2 )
            {
               retour[ 2 ] = new WDEntier( couple[ 0 ] );
               retour[ 3 ] = new WDEntier( couple[ 1 ] );
            }
         }

         texte = getChildText( persistElement, keys[ 1 ] );
         if( texte != null )
            retour[ 4 ] = new WDEntier( texte );

         texte = getChildText( persistElement, keys[ 13 ] );
         if( texte != null )
            retour[ 5 ] = new WDEntier( texte );

         texte = getChildText( persistElement, keys[ 14 ] );
         if( texte != null )
            retour[ 6 ] = new WDEntier( texte );

         texte = getChildText( persistElement, keys[ 11 ] );
         if( texte != null )
            retour[ 7 ] = new WDEntier( texte );
      }

      return retour;
   }
}
