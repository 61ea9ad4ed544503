package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.allocation.ElementAllocator;
import fr.pcsoft.wdjava.framework.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.framework.charset.Conversions;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.log.Log2;
import fr.pcsoft.wdjava.framework.poo.MembresStructure;
import fr.pcsoft.wdjava.framework.poo.ReflectionUtil;
import fr.pcsoft.wdjava.framework.poo.ValueContainer;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class WDTableauSimple extends WDTableau {
   private static final String[] STRINGS = {xorDecode(toXorChars("")),
         xorDecode(toXorChars("")), xorDecode(toXorChars("")),
         xorDecode(toXorChars("")),
         xorDecode(toXorChars("")),
         xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
         xorDecode(toXorChars("")),
         xorDecode(toXorChars("")),
         xorDecode(toXorChars("")),
         xorDecode(toXorChars("")), xorDecode(toXorChars("")),
         xorDecode(toXorChars("")), xorDecode(toXorChars("")),
         xorDecode(toXorChars("")), xorDecode(toXorChars("")),
         xorDecode(toXorChars("")),
         xorDecode(toXorChars("")),
         xorDecode(toXorChars("")),
         xorDecode(toXorChars("")),
         xorDecode(toXorChars("")), xorDecode(toXorChars(""))};

   public WDTableauSimple() {
   }

   public WDTableauSimple(int nbDimensions, int[] tabDimension, int niveau, int typeElement) {
      this(nbDimensions, tabDimension, niveau, typeElement, (IWDAllocateur)null);
   }

   private WDTableauSimple(int nbDimensions, int[] tabDimension, int niveau, int typeElement, IWDAllocateur allocateur) {
      this._iTypeElement = typeElement;
      this._allocateur = allocateur;
      this._iNbDimension = tabDimension.length;
      this._iNiveauDimension = niveau + 1;
      this._tabDimension = tabDimension;
      if (this._iNbDimension > 1) {
         this._iNbColonne = tabDimension[1];
      }
      this._iNbElement = tabDimension[niveau];

      try {
         if (nbDimensions > 1) {
            this._tabTableau = new WDTableauSimple[tabDimension[niveau]];

            try {
               int index = 0;
               int nbDimensionsRestantes = nbDimensions - 1;
               int niveauSuivant = niveau + 1;

               for(; index < this._tabTableau.length; ++index) {
                  this._tabTableau[index] = new WDTableauSimple(nbDimensionsRestantes, tabDimension, niveauSuivant, typeElement, this._allocateur);
               }
            } catch (OutOfMemoryError erreur) {
               throw erreur;
            }

            this._tabElement = null;
         } else {
            this._tabTableau = null;
            int nbElements = tabDimension[niveau];
            this._tabElement = new ArrayList<>(nbElements);

            for(int index = 0; index < nbElements; ++index) {
               try {
                  this._tabElement.add(ElementAllocator.createElement(typeElement, this._allocateur));
               } catch (OutOfMemoryError erreur) {
                  throw erreur;
               }
            }
         }
      } catch (OutOfMemoryError erreur) {
         WDErreurManager.raiseError(WDMSG.getMessage(STRINGS[22]));
      }

      this._bAlloue = true;
   }

   public WDTableauSimple(int nbDimensions, int[] tabDimension, int niveau, IWDAllocateur allocateur) {
      this(nbDimensions, tabDimension, niveau, allocateur.getTypeWL(), allocateur);
   }

   @Override
   public void allouerTableau(int nbDimensions, int[] tabDimension, int niveau, int typeElement) {
      this.allouerTableau(nbDimensions, tabDimension, niveau, typeElement, (IWDAllocateur)null);
   }

   protected void allouerTableau(int nbDimensions, int[] tabDimension, int niveau, int typeElement, IWDAllocateur allocateur) {
      try {
         this._tabTableau = null;
         this._tabElement = null;
         this._iNiveauDimension = 0;
         this._iNbElement = 0;
         this._iNbDimension = 0;
         this._iTypeElement = 0;
         this._iNbColonne = 0;
         this._tabDimension = null;
         this._iLastIndex = 0;
         this._iTypeElement = typeElement;
         this._allocateur = allocateur;
         this._iNbDimension = tabDimension.length;
         this._iNiveauDimension = niveau + 1;
         this._tabDimension = tabDimension;
         if (this._iNbDimension > 1) {
            this._iNbColonne = tabDimension[1];
         }
      } catch (OutOfMemoryError erreur) {
         throw erreur;
      }

      this._iNbElement = tabDimension[niveau];

      try {
         if (nbDimensions > 1) {
            this._tabTableau = new WDTableauSimple[tabDimension[niveau]];

            try {
               int index = 0;
               int nbDimensionsRestantes = nbDimensions - 1;
               int niveauSuivant = niveau + 1;

               for(; index < this._tabTableau.length; ++index) {
                  this._tabTableau[index] = new WDTableauSimple(nbDimensionsRestantes, tabDimension, niveauSuivant, typeElement, this._allocateur);
               }
            } catch (OutOfMemoryError erreur) {
               throw erreur;
            }

            this._tabElement = null;
         } else {
            this._tabTableau = null;
            int nbElements = tabDimension[niveau];
            this._tabElement = new ArrayList<>(nbElements);

            for(int index = 0; index < nbElements; ++index) {
               try {
                  this._tabElement.add(ElementAllocator.createElement(typeElement, this._allocateur));
               } catch (OutOfMemoryError erreur) {
                  throw erreur;
               }
            }
         }
      } catch (OutOfMemoryError erreur) {
         WDErreurManager.raiseError(WDMSG.getMessage(STRINGS[22]));
      }

      this._bAlloue = true;
   }

   @Override
   public void allouerTableau(int nbDimensions, int[] tabDimension, int niveau, IWDAllocateur allocateur) {
      this.allouerTableau(nbDimensions, tabDimension, niveau, allocateur.getTypeWL(), allocateur);
   }

   @Override
   protected synchronized int recherche(WDObjet[] objets, WDObjet valeur, int mode, int indice, int colonne) {
      if (objets == null) {
         this._iLastIndex = -1;
         return -1;
      } else {
         boolean versLaFin = mode != 4 && mode != 5;
         if (indice == -1) {
            indice = this.getIndiceDepart(mode, objets.length);
            if (indice < 0) {
               this._iLastIndex = -1;
               return -1;
            }
         }

         if (versLaFin) {
            if (colonne != -1) {
               for(; indice < objets.length; ++indice) {
                  if (objets[indice].get(colonne).opEgal(valeur)) {
                     this._iLastIndex = indice;
                     return indice + 1;
                  }
               }
            } else {
               for(; indice < objets.length; ++indice) {
                  if (objets[indice].opEgal(valeur)) {
                     this._iLastIndex = indice;
                     return indice + 1;
                  }
               }
            }
         } else if (colonne != -1) {
            for(; indice >= 0; --indice) {
               if (objets[indice].get(colonne).opEgal(valeur)) {
                  this._iLastIndex = indice;
                  return indice + 1;
               }
            }
         } else {
            for(; indice >= 0; --indice) {
               if (objets[indice].opEgal(valeur)) {
                  this._iLastIndex = indice;
                  return indice + 1;
               }
            }
         }

         this._iLastIndex = -1;
         return -1;
      }
   }

   @Override
   protected synchronized int rechercheMultiColonne(WDObjet[] objets, WDObjet[] valeurs, int mode, int indice, int[] colonnes) {
      if (objets == null) {
         this._iLastIndex = -1;
         return -1;
      } else {
         boolean versLaFin = mode != 4 && mode != 5;
         if (indice == -1) {
            indice = this.getIndiceDepart(mode, objets.length);
            if (indice < 0) {
               this._iLastIndex = -1;
               return -1;
            }
         }

         if (versLaFin) {
            for(; indice < objets.length; ++indice) {
               if (objets[indice].get(colonnes[0]).opEgal(valeurs[1])) {
                  boolean egal = true;

                  for(int numColonne = 1; egal && numColonne < colonnes.length; ++numColonne) {
                     egal = this.get(indice + 1).get(colonnes[numColonne]).opEgal(valeurs[numColonne + 1]);
                  }

                  if (egal) {
                     this._iLastIndex = indice;
                     return indice + 1;
                  }
               }
            }
         } else {
            for(; indice >= 0; --indice) {
               if (objets[indice].get(colonnes[0]).opEgal(valeurs[1])) {
                  boolean egal = true;

                  for(int numColonne = 1; egal && numColonne < colonnes.length; ++numColonne) {
                     egal = this.get(indice + 1).get(colonnes[numColonne]).opEgal(valeurs[numColonne + 1]);
                  }

                  if (egal) {
                     this._iLastIndex = indice;
                     return indice + 1;
                  }
               }
            }
         }

         this._iLastIndex = -1;
         return -1;
      }
   }

   @Override
   protected synchronized int rechercheDichotomique(WDObjet[] objets, WDObjet valeur, int colonne) {
      if (objets == null) {
         return -1;
      } else {
         int indice = this.binarySearch(objets, valeur, 0, objets.length, colonne);
         return indice != -1 ? indice + 1 : -1;
      }
   }

   private int binarySearch(WDObjet[] objets, WDObjet valeur, int debut, int fin, int colonne) {
      if (debut > fin) {
         return -1;
      } else {
         int milieu = (debut + fin) / 2;
         if (milieu < 0 || milieu >= objets.length) {
            return -1;
         }

         WDObjet premier;
         WDObjet central;
         WDObjet dernier = null;
         if (colonne != -1) {
            premier = objets[debut].get(colonne);
            central = objets[milieu].get(colonne);
            if (fin > debut) {
               dernier = objets[fin - 1].get(colonne);
            }
         } else {
            premier = objets[debut];
            central = objets[milieu];
            if (fin > debut) {
               dernier = objets[fin - 1];
            }
         }

         if (premier != null && dernier != null && premier.opSup(dernier)) {
            WDErreurManager.raiseError(WDMSG.getMessage(STRINGS[20]));
            return -1;
         } else {
            return central.opInf(valeur) ? this.binarySearch(objets, valeur, milieu + 1, fin, colonne) : (central.opSup(valeur) ? this.binarySearch(objets, valeur, debut, milieu - 1, colonne) : milieu);
         }
      }
   }

   @Override
   protected synchronized int rechercheTableauClasse(WDObjet[] objets, String[] membres, WDObjet[] valeurs, int mode, int indice) {
      if (this.getNbDimension() > 1) {
         WDErreurManager.raiseError(WDMSG.getMessage(STRINGS[4]));
      }

      if (objets == null) {
         this._iLastIndex = -1;
         return -1;
      }

      WDCollectionAccessor[] accesseurs = new WDCollectionAccessor[membres.length];
      if (this._allocateur.getTypeWL() != 111) {
         Class classeWD = this._allocateur.getClasseWD();

         for(int numMembre = 0; numMembre < membres.length; ++numMembre) {
            String nomMembre = membres[numMembre];
            Field field = ReflectionUtil.findField(classeWD, nomMembre, STRINGS[7]);
            if (field == null) {
               field = ReflectionUtil.findField(classeWD, nomMembre, STRINGS[6]);
            }

            if (field == null) {
               WDErreurManager.raiseError(WDMSG.formatMessagePair(STRINGS[5], nomMembre, ReflectionUtil.getClassName(classeWD)));
            }

            field.setAccessible(true);
            accesseurs[numMembre] = new RechercheFieldAccessor(this, field);
         }
      } else {
         for(int numMembre = 0; numMembre < membres.length; ++numMembre) {
            String nomMembre = membres[numMembre];
            EWDPropriete propriete = EWDPropriete.getPropByName(nomMembre);
            if (propriete != null) {
               accesseurs[numMembre] = new RecherchePropAccessor(this, propriete);
            } else {
               WDErreurManager.raiseError(WDMSG.formatMessagePair(STRINGS[5], nomMembre, Conversions.getMessageForCode(this._allocateur.getTypeWL())));
            }
         }
      }

      boolean versLaFin = mode != 4 && mode != 5;
      if (indice == -1) {
         indice = this.getIndiceDepart(mode, objets.length);
         if (indice < 0) {
            this._iLastIndex = -1;
            return -1;
         }
      }

      if (versLaFin) {
         int nbObjets = objets.length;
         for(; indice < nbObjets; ++indice) {
            int trouve = -1;

            for(int numMembre = 0; numMembre < accesseurs.length; ++numMembre) {
               boolean egal;
               try {
                  egal = accesseurs[numMembre].getMemberValue((WDObjet)objets[indice].checkType(ValueContainer.class)).opEgal(valeurs[numMembre]);
               } catch (Exception erreur) {
                  return -1;
               }

               if (!egal) {
                  trouve = -1;
                  break;
               }

               trouve = indice;
            }

            if (trouve >= 0) {
               this._iLastIndex = indice;
               return indice + 1;
            }
         }
      } else {
         for(; indice >= 0; --indice) {
            int trouve = -1;

            for(int numMembre = 0; numMembre < accesseurs.length; ++numMembre) {
               boolean egal;
               try {
                  egal = accesseurs[numMembre].getMemberValue((WDObjet)objets[indice].checkType(ValueContainer.class)).opEgal(valeurs[numMembre]);
               } catch (Exception erreur) {
                  return -1;
               }

               if (!egal) {
                  trouve = -1;
                  break;
               }

               trouve = indice;
            }

            if (trouve >= 0) {
               this._iLastIndex = indice;
               return indice + 1;
            }
         }
      }

      this._iLastIndex = -1;
      return -1;
   }

   @Override
   protected synchronized int rechercheDichotomiqueClasse(WDObjet[] objets, WDObjet[] valeurs, String[] membres) {
      if (objets == null) {
         return -1;
      } else {
         if (this.getNbDimension() > 1) {
            WDErreurManager.raiseError(WDMSG.getMessage(STRINGS[4]));
         }

         String nomMembre = membres[0];
         WDObjet valeur = valeurs[0];
         WDCollectionAccessor accesseur = null;
         if (this._allocateur.getTypeWL() != 111) {
            Class classeWD = this._allocateur.getClasseWD();
            Field field = ReflectionUtil.findField(classeWD, nomMembre, STRINGS[7]);
            if (field == null) {
               field = ReflectionUtil.findField(classeWD, nomMembre, STRINGS[6]);
            }

            if (field == null) {
               WDErreurManager.raiseError(WDMSG.formatMessagePair(STRINGS[5], nomMembre, ReflectionUtil.getClassName(classeWD)));
            }

            field.setAccessible(true);
            accesseur = new DichotomieFieldAccessor(this, field);
         } else {
            EWDPropriete propriete = EWDPropriete.getPropByName(nomMembre);
            if (propriete != null) {
               accesseur = new DichotomiePropAccessor(this, propriete);
            } else {
               WDErreurManager.raiseError(WDMSG.formatMessagePair(STRINGS[5], nomMembre, Conversions.getMessageForCode(this._allocateur.getTypeWL())));
            }
         }

         int indice = this.dichotomieTableauClasse(objets, valeur, 0, objets.length, accesseur);
         return indice != -1 ? indice + 1 : -1;
      }
   }

   protected int dichotomieTableauClasse(WDObjet[] objets, WDObjet valeur, int debut, int fin, WDCollectionAccessor accesseur) {
      if (debut > fin) {
         return -1;
      } else {
         int milieu = (debut + fin) / 2;
         if (milieu < 0 || milieu >= objets.length) {
            return -1;
         }

         WDObjet premier = accesseur.getMemberValue((WDObjet)objets[debut].checkType(ValueContainer.class));
         WDObjet central = accesseur.getMemberValue((WDObjet)objets[milieu].checkType(ValueContainer.class));
         WDObjet dernier;
         if (fin > debut) {
            dernier = accesseur.getMemberValue((WDObjet)objets[fin - 1].checkType(ValueContainer.class));
         } else {
            dernier = null;
         }

         if (premier != null && dernier != null && premier.opSup(dernier)) {
            WDErreurManager.raiseError(WDMSG.getMessage(STRINGS[20]));
            return -1;
         }

         return central.opInf(valeur) ? this.dichotomieTableauClasse(objets, valeur, milieu + 1, fin, accesseur) : (central.opSup(valeur) ? this.dichotomieTableauClasse(objets, valeur, debut, milieu - 1, accesseur) : milieu);
      }
   }

   @Override
   public void redimensionner(int[] tabDimension, int niveau) {
      if (tabDimension.length != this._iNbDimension) {
         WDErreurManager.raiseError(WDMSG.getMessage(STRINGS[11]));
      }

      if (this._iNbDimension > 1) {
         this._iNbColonne = tabDimension[1];
      }

      this._iNbElement = Math.max(0, tabDimension[niveau]);
      this._tabDimension = tabDimension;
      if (this._iNiveauDimension != this._iNbDimension) {
         WDTableauSimple[] sousTableaux = new WDTableauSimple[this._iNbElement];
         System.arraycopy(this._tabTableau, 0, sousTableaux, 0, Math.min(this._tabTableau.length, sousTableaux.length));
         int niveauSuivant = niveau + 1;
         if (sousTableaux.length > this._tabTableau.length) {
            for(int index = this._tabTableau.length; index < sousTableaux.length; ++index) {
               sousTableaux[index] = new WDTableauSimple(this._iNbDimension - niveauSuivant, tabDimension, niveauSuivant, this._iTypeElement, this._allocateur);
            }
         }

         for(int index = 0; index < sousTableaux.length; ++index) {
            sousTableaux[index].redimensionner(tabDimension, niveauSuivant);
         }

         this._tabTableau = sousTableaux;
      } else if (this._iNbElement > this._tabElement.size()) {
         this._tabElement.ensureCapacity(this._iNbElement);

         for(int taille = this._tabElement.size(); taille < this._iNbElement; ++taille) {
            this._tabElement.add(ElementAllocator.createElement(this._iTypeElement, this._allocateur));
         }
      } else if (this._iNbElement < this._tabElement.size()) {
         for(int taille = this._tabElement.size(); taille > this._iNbElement; --taille) {
            this._tabElement.remove(taille - 1);
         }
      }

   }

   @Override
   public boolean estDynamique() {
      return true;
   }

   @Override
   public synchronized int ajouterElement(WDObjet objet) {
      if (this._iNbDimension != 1) {
         WDErreurManager.raiseError(WDMSG.getMessage(STRINGS[9]));
         return -1;
      } else {
         boolean estTableau = objet != null && objet.isTableau() && !objet.isTableauAssociatif();
         int nbAjouts = estTableau ? (int)((WDTableau)objet).getNbElementTotal() : 1;
         this._iNbElement += nbAjouts;
         this._tabDimension[0] = this._iNbElement;
         this._tabElement.ensureCapacity(this._iNbElement);
         WDObjet element;
         if (estTableau) {
            for(int index = 0; index < nbAjouts; ++index) {
               element = ElementAllocator.createElement(this._iTypeElement, this._allocateur);
               WDObjet source = ((WDTableau)objet).getXiemeElement(index + 1);
               if (source != null) {
                  element.setValeur(source);
               }

               this._tabElement.add(element);
            }
         } else {
            element = ElementAllocator.createElement(this._iTypeElement, this._allocateur);
            if (objet != null) {
               element.setValeur(objet);
            }

            this._tabElement.add(element);
         }

         return this._iNbElement;
      }
   }

   @Override
   public synchronized void supprimerTout() {
      this._iNbElement = 0;
      this._iNbColonne = 0;
      this._iLastIndex = 0;
      if (this._tabDimension != null) {
         for(int index = 0; index < this._tabDimension.length; ++index) {
            this._tabDimension[index] = 0;
         }
      }

      if (this._tabElement != null) {
         this._tabElement.clear();
      }

      if (this._tabTableau != null) {
         int index = 0;

         for(int nbTableaux = this._tabTableau.length; index < nbTableaux; ++index) {
            this._tabTableau[index].supprimerTout();
         }

         this._tabTableau = new WDTableau[0];
      }

   }

   @Override
   public synchronized int insererElement(WDObjet objet, int position) {
      if (this._iNbDimension != 1) {
         WDErreurManager.raiseError(WDMSG.getMessage(STRINGS[9]));
         return -1;
      } else {
         if (position < 0 || position > this._iNbElement + 1) {
            WDErreurManager.raiseError(WDMSG.formatMessage(STRINGS[8], "", "" + this._iNbElement, "" + position));
         }

         if (position == 0) {
            position = this._iNbElement + 1;
         }

         boolean estTableau = objet != null && objet.isTableau() && !objet.isTableauAssociatif();
         int nbAjouts = estTableau ? (int)((WDTableau)objet).getNbElementTotal() : 1;
         this._iNbElement += nbAjouts;
         this._tabDimension[0] = this._iNbElement;
         this._tabElement.ensureCapacity(this._iNbElement);
         int indexInsertion = Conversions.decrement(position);
         WDObjet element;
         if (estTableau) {
            for(int index = 0; index < nbAjouts; ++index) {
               element = ElementAllocator.createElement(this._iTypeElement, this._allocateur);
               WDObjet source = ((WDTableau)objet).getXiemeElement(index + 1);
               if (source != null) {
                  element.setValeur(source);
               }

               this._tabElement.add(indexInsertion + index, element);
            }
         } else {
            element = ElementAllocator.createElement(this._iTypeElement, this._allocateur);
            if (objet != null) {
               element.setValeur(objet);
            }

            this._tabElement.add(indexInsertion, element);
         }

         return position;
      }
   }

   protected void _copierValeur(WDTableau source) {
      if (this._tabElement != null) {
         ArrayList<WDObjet> tabValeur = source.getTabValeur();
         int nbCopies = Math.min(tabValeur.size(), this._tabElement.size());

         for(int index = 0; index < nbCopies; ++index) {
            this._tabElement.get(index).setValeur(tabValeur.get(index));
         }
      } else if (this._tabTableau != null) {
         WDTableau[] tabTableau = source.getTabTableau();
         int nbCopies = Math.min(this._tabTableau.length, tabTableau.length);

         for(int index = 0; index < nbCopies; ++index) {
            ((WDTableauSimple)this._tabTableau[index])._copierValeur(tabTableau[index]);
         }
      }

   }

   @Override
   protected boolean verifCompatAffectation(WDTableau tableau) {
      return tableau instanceof WDTableauSimple;
   }

   @Override
   public void liberer() {
      WDErreurManager.raiseError(WDMSG.getMessage(STRINGS[21]));
   }

   @Override
   public void depuisChaine(String chaine, String separateurLigne, String separateurColonne) {
      if (this._iNbDimension > 2) {
         WDErreurManager.raiseError(WDMSG.getMessage(STRINGS[17]));
      }

      boolean estStructure = this._iTypeElement == 36;
      if (estStructure && this._iNbDimension > 1) {
         WDErreurManager.raiseError(WDMSG.getMessage(STRINGS[4]));
      }

      if (this._allocateur != null && !estStructure) {
         String nomClasse = ReflectionUtil.getClassName(this._allocateur.getClasseWD());
         if (nomClasse.startsWith(STRINGS[16])) {
            nomClasse = nomClasse.substring(STRINGS[16].length(), nomClasse.length());
         }

         WDErreurManager.raiseError(WDMSG.formatMessage(STRINGS[15], nomClasse));
      }

      String[] lignes = StringUtils.split(chaine, separateurLigne);
      int nbLignes = lignes.length;
      String[] champs = StringUtils.split(lignes[0], separateurColonne);
      int nbColonnes = champs.length;
      int nbDimensions;
      if (estStructure) {
         nbDimensions = 1;
      } else {
         nbDimensions = this._iNbDimension;
      }

      if (nbDimensions != this._iNbDimension || nbDimensions == 1 && this._iNbElement != nbLignes || nbDimensions == 2 && (this._tabDimension[0] != nbLignes || this._tabDimension[1] != nbColonnes)) {
         this.redimensionner(nbDimensions == 1 ? new int[]{nbLignes} : new int[]{nbLignes, nbColonnes}, 0);
      }

      for(int ligne = 1; ligne <= nbLignes; ++ligne) {
         if (ligne > 1) {
            champs = StringUtils.split(lignes[ligne - 1], separateurColonne);
         }

         if (this._iTypeElement == 36) {
            if (this._iNbDimension == 1) {
               MembresStructure membres = (MembresStructure)this.get(ligne);
               membres.chaineVersMembre(champs);
            }
         } else if (nbDimensions > 1) {
            for(int colonne = 1; colonne <= nbColonnes && colonne <= champs.length; ++colonne) {
               String valeur = champs[colonne - 1];
               int colonneCible = colonne;
               // Extra fields beyond the last column are merged into the last column
               if (colonne == nbColonnes && champs.length > nbColonnes) {
                  StringBuffer buffer = new StringBuffer(valeur);
                  ++colonne;

                  while(colonne <= champs.length) {
                     buffer.append(champs[colonne - 1]);
                     ++colonne;
                  }

                  valeur = buffer.toString();
               }

               this.get(ligne).get(colonneCible).setValeur(valeur);
            }
         } else {
            this.get(ligne).setValeur(lignes[ligne - 1]);
         }
      }

   }

   @Override
   public synchronized void versChaine(StringBuffer buffer, String separateur, String separateurColonne) {
      if (this._iNbDimension > 2) {
         WDErreurManager.raiseError(WDMSG.getMessage(STRINGS[17]));
      }

      String separateurElement;
      if (this.getNbDimension() == 1) {
         separateurElement = separateur;
      } else {
         separateurElement = separateurColonne;
      }

      if (this._allocateur != null && this._iTypeElement != 36) {
         String nomClasse = ReflectionUtil.getClassName(this._allocateur.getClasseWD());
         if (nomClasse.startsWith(STRINGS[16])) {
            nomClasse = nomClasse.substring(STRINGS[16].length(), nomClasse.length());
         }

         WDErreurManager.raiseError(WDMSG.formatMessage(STRINGS[15], nomClasse));
      }

      if (this._tabTableau != null) {
         int index = 0;

         for(int nbTableaux = this._tabTableau.length; index < nbTableaux; ++index) {
            if (index > 0) {
               buffer.append(separateur);
            }

            this._tabTableau[index].versChaine(buffer, separateur, separateurElement);
         }
      } else if (this._tabElement != null) {
         int nbElements = this._tabElement.size();

         for(int index = 0; index < nbElements; ++index) {
            if (index > 0) {
               buffer.append(separateurElement);
            }

            String valeur;
            switch (this._iTypeElement) {
               case TYPE_CHAINE_U:
               case 81:
                  valeur = this._tabElement.get(index).getString();
                  if (valeur.equals("")) {
                     valeur = String.valueOf('\u0000');
                  }

                  buffer.append(valeur);
                  break;
               case TYPE_DUREE:
                  buffer.append(((WDDuree)this._tabElement.get(index))._getMilliSeconde());
                  break;
               case 36:
                  buffer.append(((MembresStructure)this._tabElement.get(index)).membresVersChaine(separateurColonne));
                  break;
               default:
                  valeur = this._tabElement.get(index).getString();
                  buffer.append(valeur);
            }
         }
      }

   }

   @Override
   public synchronized void supprimerElement(int position) {
      if (this._iNbDimension != 1) {
         WDErreurManager.raiseError(WDMSG.getMessage(STRINGS[9]));
      } else {
         if (position < 1 || position > this._iNbElement) {
            WDErreurManager.raiseError(WDMSG.formatMessage(STRINGS[8], "", "" + this._iNbElement, "" + position));
         }

         this._tabElement.remove(Conversions.decrement(position));
         --this._iNbElement;
         --this._tabDimension[0];
      }

   }

   @Override
   protected void liberationTableau() {
      if (this._tabElement != null) {
         this._tabElement.clear();
      } else if (this._tabTableau != null) {
         int index = 0;

         for(int nbTableaux = this._tabTableau.length; index < nbTableaux; ++index) {
            this._tabTableau[index].liberationTableau();
         }
      }

   }

   @Override
   protected synchronized void trier(boolean croissant) {
      if (this.isTableauClasse()) {
         WDErreurManager.raiseError(WDMSG.getMessage(STRINGS[12]));
      }

      if (this._iNbDimension > 2) {
         WDErreurManager.raiseError(WDMSG.getMessage(STRINGS[13]));
      } else if (this._iNbDimension == 1) {
         if (this._tabElement != null) {
            Collections.sort(this._tabElement, new ValueComparator(croissant));
         }
      } else if (this._tabTableau != null) {
         Arrays.sort(this._tabTableau, new ColumnComparator(1, croissant));
      }

   }

   @Override
   protected synchronized void trierColonne(int colonne, boolean croissant) {
      if (this.isTableauClasse()) {
         WDErreurManager.raiseError(WDMSG.getMessage(STRINGS[12]));
      }

      if (this.getNbDimension() == 1) {
         WDErreurManager.raiseError(WDMSG.getMessage(STRINGS[14]));
      }

      if (colonne < 1 || colonne > this.getNbColonne()) {
         WDErreurManager.raiseError(WDMSG.formatMessagePair(STRINGS[18], String.valueOf(colonne), String.valueOf(this.getNbColonne())));
      }

      if (this._iNbDimension > 2) {
         WDErreurManager.raiseError(WDMSG.getMessage(STRINGS[13]));
      } else if (this._tabTableau != null) {
         Arrays.sort(this._tabTableau, new ColumnComparator(colonne, croissant));
      }

   }

   @Override
   protected synchronized void trierColonnes(int[] colonnes) {
      if (this.isTableauClasse()) {
         WDErreurManager.raiseError(WDMSG.getMessage(STRINGS[12]));
      }

      if (this.getNbDimension() == 1) {
         WDErreurManager.raiseError(WDMSG.getMessage(STRINGS[14]));
      }

      if (this._iNbDimension > 2) {
         WDErreurManager.raiseError(WDMSG.getMessage(STRINGS[13]));
      } else if (this._tabTableau != null) {
         Arrays.sort(this._tabTableau, new ColumnsComparator(colonnes));
      }
   }

   @Override
   protected synchronized void trierTableauAvecCallback(WDCallback callback) {
      if (this._iNbDimension == 1) {
         if (this._tabElement != null) {
            Collections.sort(this._tabElement, new CallbackComparator(callback));
         }
      } else {
         WDErreurManager.raiseError(WDMSG.getMessage(STRINGS[10]));
      }
   }

   @Override
   protected synchronized void trierTableauClasse(String criteres) {
      String[] membres = criteres.split("");
      WDCollectionAccessor[] accesseurs = new WDCollectionAccessor[membres.length];
      boolean[] croissants = new boolean[membres.length];
      Class classeWD = this._allocateur.getClasseWD();

      for(int index = 0; index < membres.length; ++index) {
         String nomMembre = membres[index];
         if (!nomMembre.equals("")) {
            switch (nomMembre.charAt(0)) {
               case '+':
                  croissants[index] = true;
                  nomMembre = nomMembre.substring(1, nomMembre.length());
                  break;
               case '-':
                  croissants[index] = false;
                  nomMembre = nomMembre.substring(1, nomMembre.length());
                  break;
               default:
                  croissants[index] = true;
                  break;
            }

            if (this._allocateur.getTypeWL() != 111) {
               Field field = ReflectionUtil.findField(classeWD, nomMembre, STRINGS[7]);
               if (field == null) {
                  field = ReflectionUtil.findField(classeWD, nomMembre, STRINGS[6]);
               }

               if (field == null) {
                  WDErreurManager.raiseError(WDMSG.formatMessagePair(STRINGS[5], nomMembre, ReflectionUtil.getClassName(classeWD)));
               }

               field.setAccessible(true);
               accesseurs[index] = new TriFieldAccessor(this, field);
            } else {
               EWDPropriete propriete = EWDPropriete.getPropByName(nomMembre);
               if (propriete != null) {
                  accesseurs[index] = new TriPropAccessor(this, propriete);
               } else {
                  WDErreurManager.raiseError(WDMSG.formatMessagePair(STRINGS[5], nomMembre, ReflectionUtil.getClassName(classeWD)));
               }
            }
         }
      }

      if (this._iNbDimension == 1) {
         if (this._tabElement != null) {
            Collections.sort(this._tabElement, new AccessorComparator(accesseurs, croissants));
         }
      } else {
         WDErreurManager.raiseError(WDMSG.getMessage(STRINGS[4]));
      }

   }

   @Override
   public synchronized void copierTableau(ITableau tableau) {
      if (!(tableau instanceof WDTableau)) {
         WDErreurManager.raiseError(WDMSG.getMessage(STRINGS[1]));
      }

      WDTableau source = (WDTableau)tableau;
      if (this._iNbDimension != source.getNbDimension()) {
         WDErreurManager.raiseError(WDMSG.getMessage(STRINGS[3]));
      }

      if (this._iTypeElement != source.getTypeElement()) {
         WDErreurManager.raiseError(WDMSG.getMessage(STRINGS[2]));
      }

      if (source.isTableauFixe()) {
         WDErreurManager.raiseError(WDMSG.getMessage(STRINGS[0]));
      }

      this.redimensionner(source.getNbElementParDimension(), 0);
      this._copierValeur(source);
   }

   private int getIndiceDepart(int mode, int taille) {
      int indice = -1;
      switch (mode) {
         case 2:
            indice = 0;
            break;
         case 3:
            indice = this._iLastIndex + 1;
            break;
         case 4:
            indice = this._iLastIndex - 1;
            break;
         case 5:
            indice = taille - 1;
            break;
         default:
            Log2.log(STRINGS[19] + mode);
      }

      return indice;
   }

   // Decodes a string obfuscated with a rotating five-value XOR key
   private static String xorDecode(char[] chars) {
      int length = chars.length;

      for(int index = 0; length > index; ++index) {
         char current = chars[index];
         char key;
         switch (index % 5) {
            case 0:
               key = 17;
               break;
            case 1:
               key = 100;
               break;
            case 2:
               key = 84;
               break;
            case 3:
               key = 6;
               break;
            default:
               key = 106;
         }

         chars[index] = (char)(current ^ key);
      }

      return (new String(chars)).intern();
   }

   private static char[] toXorChars(String value) {
      char[] chars = value.toCharArray();
      if (chars.length == 1) {
         chars[0] = (char)(chars[0] ^ 106);
      }
      return chars;
   }
}
