/*
 * Turns a parsed query description (a Requete holding Select, From, Where, Set and other clause
 * objects) into one SQL string. toSql picks a builder by query type. Each builder asks its
 * clauses, and through them their fields, files, parameters and expressions, to render via
 * getCodeSQL(this), and the visit overloads below produce the text for each kind. Two pieces of
 * state are shared across calls. The current query is swapped in and restored by toSql. The
 * current clause is set at the start of each clause visit and read by visit(Rubrique) and
 * visit(Fichier) to choose how a name is written. Keywords come from the SqlBuilder, fixed
 * fragments come from the textes table built in the static block, and parameter values come from
 * the map handed to toSql.
 */
package fr.pcsoft.wdjava.framework.hf.requete;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.Conversions;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.log.Log2;
import fr.pcsoft.wdjava.framework.hyperfile.BinarySqlBuilder;
import fr.pcsoft.wdjava.framework.hyperfile.HFDataAccess;
import fr.pcsoft.wdjava.framework.hyperfile.HFField;
import fr.pcsoft.wdjava.framework.hyperfile.HfSession;
import fr.pcsoft.wdjava.framework.hyperfile.SqlBuilder;
import fr.pcsoft.wdjava.framework.hf.requete.WDDescRequeteWDR.Clause;
import fr.pcsoft.wdjava.framework.hf.requete.WDDescRequeteWDR.Delete;
import fr.pcsoft.wdjava.framework.hf.requete.WDDescRequeteWDR.Element;
import fr.pcsoft.wdjava.framework.hf.requete.WDDescRequeteWDR.Expression;
import fr.pcsoft.wdjava.framework.hf.requete.WDDescRequeteWDR.Fichier;
import fr.pcsoft.wdjava.framework.hf.requete.WDDescRequeteWDR.From;
import fr.pcsoft.wdjava.framework.hf.requete.WDDescRequeteWDR.GroupBy;
import fr.pcsoft.wdjava.framework.hf.requete.WDDescRequeteWDR.Having;
import fr.pcsoft.wdjava.framework.hf.requete.WDDescRequeteWDR.Insert;
import fr.pcsoft.wdjava.framework.hf.requete.WDDescRequeteWDR.Jointure;
import fr.pcsoft.wdjava.framework.hf.requete.WDDescRequeteWDR.Limit;
import fr.pcsoft.wdjava.framework.hf.requete.WDDescRequeteWDR.Literal;
import fr.pcsoft.wdjava.framework.hf.requete.WDDescRequeteWDR.OrderBy;
import fr.pcsoft.wdjava.framework.hf.requete.WDDescRequeteWDR.Parametre;
import fr.pcsoft.wdjava.framework.hf.requete.WDDescRequeteWDR.Requete;
import fr.pcsoft.wdjava.framework.hf.requete.WDDescRequeteWDR.Rubrique;
import fr.pcsoft.wdjava.framework.hf.requete.WDDescRequeteWDR.Select;
import fr.pcsoft.wdjava.framework.hf.requete.WDDescRequeteWDR.Set;
import fr.pcsoft.wdjava.framework.hf.requete.WDDescRequeteWDR.Update;
import fr.pcsoft.wdjava.framework.hf.requete.WDDescRequeteWDR.Where;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Visitor that renders each query element into SQL text; most visit methods return null when their
 * part yields nothing, and callers skip null parts.
 */
public class Request implements SqlTokenCodes
{

	/**
	 * Query being translated; toSql sets it for the length of one call and puts back the previous
	 * value afterwards, so a nested call leaves the outer query in place.
	 */
	private Requete requete = null;
	/**
	 * Builder of the statement in progress; each build method creates a new one and stores it here
	 * before rendering any clause.
	 */
	private StringBuilder sqlBuffer = null;
	/**
	 * Clause whose visit started most recently; it is not cleared when that visit ends, so it
	 * still holds the last clause entered when a later element is rendered.
	 */
	private Clause clause = null;
	/**
	 * Dialect helper that supplies keywords by code, quotes names with surround, and escapes or
	 * formats values; nearly every visit depends on it.
	 */
	private SqlBuilder sqlBuilder = null;
	/**
	 * Parameter values by name; toSql replaces this only when given a non-null map, so an earlier
	 * map stays in effect otherwise.
	 */
	private Map<String, WDObjet> parameters = null;

	/**
	 * The builder passed in is used by all later rendering; reset clears it and no setter exists,
	 * so an instance cannot render again after reset.
	 */
	public Request( SqlBuilder sb )
	{
		sqlBuilder = sb;
	}

	public final Requete getRequete()
	{
		return requete;
	}

	public final void setRequete( Requete requete )
	{
		this.requete = requete;
	}

	public final Clause getClause()
	{
		return clause;
	}

	/**
	 * Called by every clause visit on entry; visit(Rubrique) then writes names differently inside
	 * ORDER BY, INSERT or SET.
	 */
	public final void setClause( Clause clause )
	{
		this.clause = clause;
	}

	public final StringBuilder getSqlBuffer()
	{
		return sqlBuffer;
	}

	public final void setSqlBuffer( StringBuilder sqlBuffer )
	{
		this.sqlBuffer = sqlBuffer;
	}

	/**
	 * Renders the right side first and then the left, which matters because rendering a side may
	 * change the current clause. The text is left side, space, join keyword, right side, and then
	 * the ON fragment with its condition when one renders.
	 */
	public final String visit( Jointure j ) throws WDInvalidSQLException
	{
		StringBuilder xSQLJointure = new StringBuilder();
		String xTableDroite = j.getPartieDroite().getCodeSQL( this );
		String xTableGauche = j.getPartieGauche().getCodeSQL( this );
		if( !j.isTableDroite() )
		{
			xTableDroite = "" + xTableDroite + "";
		}
		if( !j.isTableGauche() )
		{
			xTableGauche = "" + xTableGauche + "";
		}

		xSQLJointure.append( xTableGauche ).append( ' ' );
		// Join types 0 to 3 each select a fixed fragment; any other type is logged and written
		// with the type 0 fragment.
		switch( j.getType() )
		{
			case 0:
			{
				xSQLJointure.append( textes[79] );
				break;
			}
			case 1:
				xSQLJointure.append( textes[78] );
				break;
			case 2:
				xSQLJointure.append( textes[82] );
				break;
			case 3:
				xSQLJointure.append( textes[80] );
				break;
			default:
			{
				// unknown join type: falls back to the standard join
				Log2.log( textes[77] );
				xSQLJointure.append( textes[79] );
			}
		}
		xSQLJointure.append( xTableDroite );

		// A missing condition, or one that renders to null, leaves the join without an ON part.
		if( j.getConditionON() != null )
		{
			String conditionONExpr = j.getConditionON().getCodeSQL( this );
			if( conditionONExpr != null )
			{
				xSQLJointure.append( textes[81] ).append( conditionONExpr );
			}
		}

		return xSQLJointure.toString();
	}

	/**
	 * Writes a file name. A file known to the session's database cache uses the resolved name when
	 * the builder is distinct and the plain cached name otherwise, while an unknown file has its
	 * raw name quoted.
	 */
	public final String visit( Fichier f )
	{
		String xSQLNomFichier = null;
		String xNomFichier = f.getNom();
		HFDataAccess xDatabase = HfSession.getCurrent().getCachedDatabase( xNomFichier );
		if( xDatabase != null )
		{
			if( sqlBuilder.isDistinct() )
			{
				xSQLNomFichier = xDatabase.resolveName( true, sqlBuilder );
			}
			else
			{
				xSQLNomFichier = xDatabase.getName();
			}
		}
		else
		{
			xSQLNomFichier = sqlBuilder.surround( xNomFichier );
		}
		String xAlias = f.getAlias();
		if( !StringUtils.isEmpty( xAlias ) )
		{
			// The alias is appended unless it equals the file name inside a DELETE or INSERT. For
			// example, file CLIENT with alias C gives the name, the alias fragment and the quoted
			// C, while alias CLIENT under DELETE gives the name alone.
			if( !xAlias.equals( f.getNom() ) || clause == null || !( ( ( clause instanceof Delete ) || ( clause instanceof Insert ) ) ) )
			{
				xSQLNomFichier = xSQLNomFichier + textes[48] + sqlBuilder.surround( xAlias );
			}
		}
		return xSQLNomFichier;
	}

	/**
	 * Renders one expression by operator or function code. Each branch reads its operands through
	 * getCodeSQL and returns null when a required operand renders to null, so enclosing parts can
	 * drop the condition. Wrong operand counts raise WDInvalidSQLException.
	 */
	public final String visit( final Expression expr ) throws WDInvalidSQLException
	{
		StringBuilder xSQL = new StringBuilder( "" );
		String xResultat = null;
		int xNbElements = expr.getNbElement();
		int xOperateurOuFonction = expr.getTypeOperateurOuFonction();

		switch( xOperateurOuFonction )
		{
			// IN list: the first element is the tested value and must exist; keyword 26 is
			// inserted before keyword 22 when the NOT_IN option is true.
			case 22:
			{
				Element xElement = expr.getElementAt( 0 );
				if( xElement == null )
				{
					throw new WDInvalidSQLException( textes[34] );
				}
				xSQL.append( xElement.getCodeSQL( this ) ).append( ' ' );

				String xOption = expr.getOption( EWDOptionRequete.NOT_IN );
				boolean xComplementIN = ( xOption != null ) ? Conversions.isTrueValue( xOption ) : false;
				if( xComplementIN )
				{
					xSQL.append( sqlBuilder.getKeyword( 26 ) ).append( ' ' );
				}
				xSQL.append( sqlBuilder.getKeyword( 22 ) ).append( textes[32] );
				int xNbElementIN = expr.getNbElement();
				// With exactly two elements, the second element's text is treated as a whole list
				// of values and split here, rather than as one value.
				if( xNbElementIN == 2 )
				{
					Element xRequeteElement = expr.getElementAt( 1 );
					String xSQLRequete = xRequeteElement.getCodeSQL( this );
					if( xSQLRequete == null )
					{
						xResultat = null;
						break;
					}
					List<String> xListeValeurIN = new LinkedList<>();
					int xLongueur = xSQLRequete.length();
					StringBuilder xParametre = new StringBuilder();
					// Splits on NUL, tab, LF, ';' and CRLF, drops single quotes, and keeps a lone
					// CR. For example, the text a;b followed by CRLF and then c gives a, b and c.
					// Two separators in a row give an empty value between them.
					for( int i = 0; i < xLongueur; i++ )
					{
						char xCar = xSQLRequete.charAt( i );
						switch( xCar )
						{
							case 0:
							case '\t':
							case '\n':
							case ';':
							{
								break;
							}
							case '\r':
							{
								if( i < xLongueur - 1 && xSQLRequete.charAt( i + 1 ) == '\n' )
								{
									i++;
									break;
								}
								xParametre.append( xCar );
								continue;
							}
							case '\'':
							{
								continue;
							}
							default:
							{
								xParametre.append( xCar );
								continue;
							}
						}
						// a separator ends the current value
						xListeValeurIN.add( xParametre.toString() );
						xParametre.setLength( 0 );
					}
					// A trailing separator adds no empty value, because only non-empty leftover
					// text is kept here.
					if( xParametre.length() > 0 )
					{
						xListeValeurIN.add( xParametre.toString() );
					}
					xListeValeurIN.size();

					Iterator<String> xItParametre = xListeValeurIN.iterator();
					int xParametreTraitee = 0;
					while( xItParametre.hasNext() )
					{
						String xValeurIN = xItParametre.next();
						if( xParametreTraitee > 0 )
						{
							xSQL.append( textes[12] );
						}
						// Each value is formatted against the tested element, so a field's type
						// decides how the value is quoted or converted.
						xSQL.append( formatOperand( expr.getElementAt( 1 ), xValeurIN, xElement ) );
						xParametreTraitee++;
					}
					xResultat = xSQL.append( "" ).toString();
					break;
				}
				int xNbOperandeInTraitee = 0;
				// With three or more elements, each later element is one value; values that render
				// to null are skipped, and the result is null if none remain.
				for( int i = 1; i < xNbElementIN; i++ )
				{
					Element xRequeteElement = expr.getElementAt( i );
					String xSQLRequete = xRequeteElement.getCodeSQL( this );
					if( xSQLRequete == null )
					{
						continue;
					}
					if( xNbOperandeInTraitee > 0 )
					{
						xSQL.append( textes[12] );
					}
					xSQL.append( formatOperand( xRequeteElement, xSQLRequete, xElement ) );
					xNbOperandeInTraitee++;
				}

				if( xNbOperandeInTraitee > 0 )
				{
					xResultat = xSQL.append( "" ).toString();
				}
				else
				{
					xResultat = null;
				}
				break;
			}
			// BETWEEN needs three elements. Both bounds are formatted against the first element,
			// and a missing element throws even when a bound would later render to null.
			case 23:
			{
				Element xElement1 = expr.getElementAt( 0 );
				if( xElement1 == null )
				{
					throw new WDInvalidSQLException( textes[31] );
				}
				xSQL.append( xElement1.getCodeSQL( this ) );

				Element xElement2 = expr.getElementAt( 1 );
				if( xElement2 == null )
				{
					throw new WDInvalidSQLException( textes[36] );
				}
				String xOperande2 = xElement2.getCodeSQL( this );
				if( xOperande2 != null )
				{
					xOperande2 = formatOperand( xElement2, xOperande2, xElement1 );
				}

				Element xElement3 = expr.getElementAt( 2 );
				if( xElement3 == null )
				{
					throw new WDInvalidSQLException( textes[36] );
				}
				String xOperande3 = xElement3.getCodeSQL( this );
				if( xOperande3 != null )
				{
					xOperande3 = formatOperand( xElement3, xOperande3, xElement1 );
				}
				// Both bounds give first keyword 23 low keyword 24 high. With one bound only, a
				// fixed fragment and that bound are written instead, and with neither bound the
				// whole condition is null.
				if( ( xOperande2 != null ) && ( xOperande3 != null ) )
				{
					xSQL.append( ' ' ).append( sqlBuilder.getKeyword( xOperateurOuFonction ) ).append( ' ' ).append( xOperande2 ).append( ' ' ).append( sqlBuilder.getKeyword( 24 ) ).append( ' ' ).append( xOperande3 );
				}
				else if( xOperande2 != null )
				{
					xSQL.append( textes[28] ).append( xOperande2 );
				}
				else if( xOperande3 != null )
				{
					xSQL.append( textes[30] ).append( xOperande3 );
				}
				else
				{
					xResultat = null;
					break;
				}
				// When NOT_BETWEEN is true, keyword 26 and a fragment are put in front of
				// everything already built.
				String xOption = expr.getOption( EWDOptionRequete.NOT_BETWEEN );
				if( xOption != null )
				{
					if( Conversions.isTrueValue( xOption ) )
					{
						xSQL.insert( 0, sqlBuilder.getKeyword( 26 ) + textes[32] ).append( "" );
					}
				}
				xResultat = xSQL.toString();
				break;
			}
			// Unary operators and one-argument functions: with one element, the keyword is
			// followed by the operand, which is formatted against the expression when it is a
			// string function.
			case 26:
			case 27:
			case 28:
			case 29:
			case 30:
			case 31:
			case 45:
			case 46:
			case 54:
			case 55:
			case 72:
			case 110:
			{
				if( xNbElements == 1 )
				{
					Element xElement1 = expr.getElementAt( 0 );
					String xOperande1 = xElement1.getCodeSQL( this );
					if( xOperande1 != null )
					{
						int xLongueurOperateur;
						if( expr.isFonctionChaine() )
						{
							xOperande1 = formatOperand( xElement1, xOperande1, expr );
						}
						String xOperateur = sqlBuilder.getKeyword( xOperateurOuFonction );
						xLongueurOperateur = xOperateur.length() + xOperande1.length() + 2;
						xResultat = new StringBuilder( xLongueurOperateur ).append( xOperateur ).append( "" ).append( xOperande1 ).append( "" ).toString();
					}
					else
					{
						xResultat = null;
					}
				}
				else
				{
					// Any other operand count is accepted only for code 31, which is then written
					// as its keyword plus a fixed fragment and no operand.
					if( xOperateurOuFonction != 31 )
					{
						throw new WDInvalidSQLException( textes[20] );
					}
					xResultat = sqlBuilder.getKeyword( 31 ) + textes[19];
				}
				break;
			}
			// LIKE needs exactly two elements; the pattern side gets special handling only when it
			// is a parameter or literal.
			case 32:
			{
				if( xNbElements != 2 )
				{
					throw new WDInvalidSQLException( textes[18] );
				}
				Element xElement1 = expr.getElementAt( 0 );
				String xOperande1 = xElement1.getCodeSQL( this );
				Element xElement2 = expr.getElementAt( 1 );
				String xOperande2 = xElement2.getCodeSQL( this );

				if( ( xOperande1 != null ) && ( xOperande2 != null ) )
				{
					int xOperateurLike;
					if( ( xElement2 instanceof Parametre ) || ( xElement2 instanceof Literal ) )
					{
						// The match mode comes from the options. The contains option, or both
						// start and end, gives 64; start alone gives 2; end alone gives 128; none
						// gives 1. A mode other than 1 is passed to escapeString so the builder
						// can place the wildcards.
						String xLikeCommencePar = expr.getOption( EWDOptionRequete.LIKE_COMMENCE_PAR );
						boolean xPourcentDebut = ( ( xLikeCommencePar != null ) && Conversions.isTrueValue( xLikeCommencePar ) ) || xOperande2.endsWith( "" );

						String xLikeFiniPar = expr.getOption( EWDOptionRequete.LIKE_FINI_PAR );
						boolean xPourcentFin = ( ( xLikeFiniPar != null ) && Conversions.isTrueValue( xLikeFiniPar ) ) || xOperande2.startsWith( "" );

						String xLIkeContient = expr.getOption( EWDOptionRequete.LIKE_CONTIENT );
						boolean xPourcentDebutFin = ( ( xLIkeContient != null ) && Conversions.isTrueValue( xLIkeContient ) ) || ( xPourcentDebut && xPourcentFin );

						if( xPourcentDebutFin )
						{
							xOperateurLike = 64;
						}
						else if( xPourcentDebut )
						{
							xOperateurLike = 2;
						}
						else if( xPourcentFin )
						{
							xOperateurLike = 128;
						}
						else
						{
							xOperateurLike = 1;
						}

						if( xOperateurLike != 1 )
						{
							if( xOperande2.startsWith( "" ) )
							{
								xOperande2 = xOperande2.substring( 1 );
							}
							if( xOperande2.endsWith( "" ) )
							{
								xOperande2 = xOperande2.substring( 0, xOperande2.length() - 1 );
							}

							xOperande2 = sqlBuilder.escapeString( xOperande2, xOperateurLike );
						}
						else
						{
							// Mode 1 keeps the pattern as an ordinary value, formatted against the
							// field on the left.
							xOperande2 = formatOperand( xElement2, xOperande2, xElement1 );
						}
					}
					else
					{
						xOperande2 = formatOperand( xElement2, xOperande2, xElement1 );
						xOperateurLike = 1;
					}

					String xNot = expr.getOption( EWDOptionRequete.NOT_LIKE );
					boolean xIsNot = ( xNot != null ) ? Conversions.isTrueValue( xNot ) : false;

					String xLikeMinuscule = expr.getOption( EWDOptionRequete.LIKE_CASE_SENSITIVE );
					boolean xCaseSensitive = ( xLikeMinuscule != null ) ? Conversions.isTrueValue( xLikeMinuscule ) : false;

					// A plain, case-insensitive match is written with the fixed fragments and no
					// LIKE keyword. Any other mode, or the case-sensitive option, uses keyword 32,
					// preceded by keyword 26 when NOT_LIKE is true.
					if( xOperateurLike == 1 && !xCaseSensitive )
					{
						if( xIsNot )
						{
							xSQL.append( xOperande1 ).append( textes[40] ).append( xOperande2 );
						}
						else
						{
							xSQL.append( xOperande1 ).append( textes[43] ).append( xOperande2 );
						}
					}
					else
					{
						xSQL.append( xOperande1 ).append( ' ' );
						if( xIsNot )
						{
							xSQL.append( sqlBuilder.getKeyword( 26 ) ).append( ' ' );
						}
						xSQL.append( sqlBuilder.getKeyword( 32 ) ).append( ' ' ).append( xOperande2 );
					}
					xResultat = xSQL.toString();
				}
				else
				{
					xResultat = null;
				}
				break;
			}
			// Null test: exactly one element, written as the operand, a fragment, keyword 26 when
			// NOT_NULL is true, and keyword 33.
			case 33:
			{
				if( xNbElements != 1 )
				{
					throw new WDInvalidSQLException( textes[20] );
				}
				String xOperande2 = expr.getElementAt( 0 ).getCodeSQL( this );
				if( xOperande2 != null )
				{
					xSQL.append( xOperande2 ).append( textes[41] );
					String xNOT_NULL = expr.getOption( EWDOptionRequete.NOT_NULL );
					boolean xIsNOT = ( xNOT_NULL != null ) ? Conversions.isTrueValue( xNOT_NULL ) : false;
					if( xIsNOT )
					{
						xSQL.append( sqlBuilder.getKeyword( 26 ) ).append( ' ' );
					}
					xResultat = xSQL.append( sqlBuilder.getKeyword( 33 ) ).toString();
				}
				else
				{
					xResultat = null;
				}
				break;
			}
			// Three-argument functions: with three non-empty operands, the keyword is followed by
			// all three, and only the first is formatted. Other counts fall through to the
			// two-argument branch below, which throws unless there are two.
			case 44:
			case 50:
			case 51:
			{
				if( xNbElements == 3 )
				{
					Element xElement1 = expr.getElementAt( 0 );
					Element xElement2 = expr.getElementAt( 1 );
					Element xElement3 = expr.getElementAt( 2 );
					String xOperande1 = xElement1.getCodeSQL( this );
					String xOperande2 = xElement2.getCodeSQL( this );
					String xOperande3 = xElement3.getCodeSQL( this );
					if( StringUtils.isEmpty( xOperande1 ) || StringUtils.isEmpty( xOperande2 ) || StringUtils.isEmpty( xOperande3 ) )
					{
						xResultat = null;
						break;
					}
					xOperande1 = formatOperand( xElement1, xOperande1, expr );
					int xLongueurOperateur = xOperande1.length() + xOperande2.length() + xOperande3.length() + 6;
					xResultat = new StringBuilder( xLongueurOperateur ).append( sqlBuilder.getKeyword( xOperateurOuFonction ) ).append( "" ).append( xOperande1 ).append( "" ).append( xOperande2 ).append( "" ).append( xOperande3 ).append( "" ).toString();
					break;
				}
				// any other operand count is handled as a two-operand function
			}
			// Two-argument functions need exactly two operands; an empty operand makes the result
			// null rather than throwing.
			case 42:
			case 43:
			case 56:
			case 57:
			case 59:
			case 66:
			case 68:
			{
				if( xNbElements != 2 )
				{
					throw new WDInvalidSQLException( textes[20] );
				}
				Element xElement1 = expr.getElementAt( 0 );
				Element xElement2 = expr.getElementAt( 1 );
				String xOperande1 = xElement1.getCodeSQL( this );
				String xOperande2 = xElement2.getCodeSQL( this );
				if( StringUtils.isEmpty( xOperande1 ) || StringUtils.isEmpty( xOperande2 ) )
				{
					xResultat = null;
					break;
				}
				String xOperateur = sqlBuilder.getKeyword( xOperateurOuFonction );

				if( expr.isFonctionChaine() )
				{
					xOperande1 = formatOperand( xElement1, xOperande1, expr );
					// For code 42 the second operand is not formatted; it only gets a fixed prefix
					// when the builder's keyword starts with a given fragment.
					if( xOperateurOuFonction == 42 )
					{
						if( xOperateur.startsWith( textes[39] ) )
						{
							xOperande2 = textes[38] + xOperande2;
						}
					}
					else
					{
						xOperande2 = formatOperand( xElement2, xOperande2, expr );
					}
				}
				int xLongueurOperateur = xOperateur.length() + xOperande1.length() + xOperande2.length() + 3;

				xResultat = new StringBuilder( xLongueurOperateur ).append( xOperateur ).append( "" ).append( xOperande1 ).append( "" ).append( xOperande2 ).append( "" ).toString();
				break;
			}
			// These codes are always rejected with an exception.
			case 58:
			case 73:
			case 94:
			{
				throw new WDInvalidSQLException( textes[29] );
			}
			// Codes 67 and 97 take no operands and render their keyword alone.
			case 67:
			case 97:
			{
				xResultat = sqlBuilder.getKeyword( xOperateurOuFonction );
				if( !xResultat.endsWith( "" ) )
				{
					xResultat = xResultat + textes[24];
				}
				break;
			}
			// Needs at least two elements. All but the last are joined by the separator after an
			// opening fragment, and those rendering to null are skipped. The last element is
			// formatted against the expression and placed after a closing fragment, with an extra
			// fragment first when MATCH_AGAINST_ALL is true.
			case 105:
			{
				if( xNbElements < 2 )
				{
					throw new WDInvalidSQLException( textes[20] );
				}
				int xElementSUBSTR = 0;
				String xSUBSTR = textes[42];
				StringBuilder xNouvelleExpr = new StringBuilder( xSUBSTR );
				for( int i = 0; i < ( xNbElements - 1 ); i++ )
				{
					if( xElementSUBSTR > 0 )
					{
						xNouvelleExpr.append( textes[12] );
					}
					String xOperande1 = expr.getElementAt( i ).getCodeSQL( this );
					if( xOperande1 != null )
					{
						xNouvelleExpr.append( xOperande1 );
						xElementSUBSTR++;
					}
				}
				// The result stays null unless at least one leading element and the last element
				// both render. For example, elements a, b and x give a and b in the list and x
				// formatted after it.
				xResultat = null;
				if( xElementSUBSTR > 0 )
				{
					xNouvelleExpr.append( textes[37] );
					String xDec = expr.getOption( EWDOptionRequete.MATCH_AGAINST_ALL );
					if( xDec != null )
					{
						if( Conversions.isTrueValue( xDec ) )
						{
							xNouvelleExpr.append( textes[25] );
						}
					}
					Element xElementN = expr.getElementAt( xNbElements - 1 );
					String xOperande1 = xElementN.getCodeSQL( this );
					if( xOperande1 != null )
					{
						xNouvelleExpr.append( "" ).append( formatOperand( xElementN, xOperande1, expr ) ).append( "" );
						xResultat = xNouvelleExpr.toString();
					}
				}
				break;
			}
			// Codes 111, 112 and 114 take one operand and wrap it in fixed fragments around
			// keywords 68 or 67.
			case 111:
			{
				if( xNbElements != 1 )
				{
					throw new WDInvalidSQLException( textes[20] );
				}
				String xOperande1 = expr.getElementAt( 0 ).getCodeSQL( this );
				if( xOperande1 != null )
				{
					xResultat = sqlBuilder.getKeyword( 68 ) + "" + xOperande1 + textes[22];
				}
				else
				{
					xResultat = null;
				}
				break;
			}
			case 112:
			{
				if( xNbElements != 1 )
				{
					throw new WDInvalidSQLException( textes[20] );
				}
				String xOperande1 = expr.getElementAt( 0 ).getCodeSQL( this );
				if( xOperande1 != null )
				{
					xResultat = textes[35] + xOperande1 + textes[23] + sqlBuilder.getKeyword( 67 ) + textes[27];
				}
				else
				{
					xResultat = null;
				}
				break;
			}
			case 114:
			{
				if( xNbElements != 1 )
				{
					throw new WDInvalidSQLException( textes[20] );
				}
				String xOperande1 = expr.getElementAt( 0 ).getCodeSQL( this );
				if( xOperande1 != null )
				{
					xResultat = textes[35] + xOperande1 + "" + sqlBuilder.getKeyword( 67 ) + textes[21];
				}
				else
				{
					xResultat = null;
				}
				break;
			}
			default:
			{
				// Binary comparisons (codes 9 to 21 with two operands). An expression whose text
				// ends in a given fragment is refused. Each side is formatted against the other,
				// so in field = parameter the parameter takes the field's format, and the operator
				// text is placed between them with spaces.
				if( ( xNbElements == 2 ) && ( expr.getTypeOperateurOuFonction() >= 9 ) && ( expr.getTypeOperateurOuFonction() <= 21 ) )
				{
					String xExpression = expr.getExpression();
					if( StringUtils.isEmpty( xExpression ) == false && xExpression.trim().endsWith( textes[33] ) )
					{
						throw new WDInvalidSQLException( textes[26] );
					}
					Element xElement1 = expr.getElementAt( 0 );
					String xOperande1 = xElement1.getCodeSQL( this );
					Element xElement2 = expr.getElementAt( 1 );
					String xOperande2 = xElement2.getCodeSQL( this );
					if( ( xOperande1 != null ) && ( xOperande2 != null ) )
					{
						String xValeur1 = formatOperand( xElement1, xOperande1, xElement2 );
						String xValeur2 = formatOperand( xElement2, xOperande2, xElement1 );
						xSQL.append( xValeur1 ).append( " " ).append( expr.getOperateurOuFonction() ).append( " " ).append( xValeur2 );
						xResultat = xSQL.toString();
					}
					else
					{
						xResultat = null;
					}
					break;
				}
				// Code 0 between two operands that are not both numeric is written as a call to
				// keyword 88 with both operands formatted against the expression.
				if( ( xOperateurOuFonction == 0 ) && ( xNbElements == 2 ) )
				{
					Element xElement0 = expr.getElementAt( 0 );
					Element xElement1 = expr.getElementAt( 1 );
					if( !( xElement0.isNumerique() && xElement1.isNumerique() ) )
					{
						String xOperande1 = xElement0.getCodeSQL( this );
						String xOperande2 = xElement1.getCodeSQL( this );

						if( ( xOperande1 != null ) && ( xOperande2 != null ) )
						{
							xOperande1 = formatOperand( xElement0, xOperande1, expr );
							xOperande2 = formatOperand( xElement1, xOperande2, expr );
							String xOperateur = sqlBuilder.getKeyword( 88 );
							xResultat = new StringBuilder( xOperateur ).append( '(' ).append( xOperande1 ).append( ',' ).append( xOperande2 ).append( ')' ).toString();
						}
						else
						{
							xResultat = null;
						}
						break;
					}
				}
				// Generic case: the operator text is placed between every operand that renders.
				// The result is null when the first two operands both render to null, and an
				// expression whose only operand is null yields an empty string.
				int xNbOperandes = 0;
				for( int i = 0; i < xNbElements; i++ )
				{
					String xOperande1 = expr.getElementAt( i ).getCodeSQL( this );
					if( xOperande1 != null )
					{
						if( xNbOperandes > 0 )
						{
							xSQL.append( ' ' ).append( expr.getOperateurOuFonction() ).append( textes[32] ).append( xOperande1 ).append( "" );
						}
						else
						{
							xSQL.append( "" ).append( xOperande1 ).append( "" );
						}
						xNbOperandes++;
					}
					else
					{
						if( i == 1 && xNbOperandes == 0 )
						{
							xSQL = null;
							break;
						}
					}
				}
				xResultat = ( xSQL != null ) ? xSQL.toString() : null;
				break;
			}
		}
		return xResultat;
	}

	/**
	 * Prepares a value for SQL according to what it is compared with or assigned to. Only
	 * parameter and literal operands are changed; fields and expressions pass through untouched.
	 */
	private final String formatOperand( Element operande, String valeurOperande, Element operateur ) throws WDInvalidSQLException
	{
		String xValeurOperande = valeurOperande;
		boolean xEstParametre = operande instanceof Parametre;
		// binary values already encoded for this builder are kept as they are
		if( xEstParametre && ( sqlBuilder instanceof BinarySqlBuilder ) && valeurOperande.startsWith( prefixeBinaire ) && isBinaryParameter( (Parametre)operande ) )
		{
			return xValeurOperande;
		}
		if( !xEstParametre && !( operande instanceof Literal ) )
		{
			return xValeurOperande;
		}
		// Against a field, the field's analysis description drives formatting. When that
		// description is missing, the check is logged and the value is returned unchanged.
		if( operateur instanceof Rubrique )
		{
			HFField xRubrique = ( (Rubrique)operateur ).getRubriqueAnalyse();
			Log2.logMessage( xRubrique != null, textes[44] );
			if( xRubrique != null )
			{
				// Values are converted through the field first only for a non-binary builder and a
				// field that reports needing conversion; otherwise the raw text is formatted.
				if( ( sqlBuilder instanceof BinarySqlBuilder ) || !xRubrique.needsConversion() )
				{
					xValeurOperande = sqlBuilder.formatValue( xRubrique, valeurOperande, 0 );
				}
				else
				{
					xValeurOperande = sqlBuilder.formatValue( xRubrique, xRubrique.convertValue( new WDChaine( valeurOperande ) ), 0 );
				}
			}
		}
		else
		{
			// Against a numeric expression the value stays unquoted; in any other context it is
			// escaped as a plain string.
			if( operateur instanceof Expression && ( (Expression)operateur ).isNumerique() )
			{
				return xValeurOperande;
			}
			xValeurOperande = sqlBuilder.escapeString( valeurOperande, 0 );
		}
		return xValeurOperande;
	}

	/**
	 * True only when the parameter map holds a non-null, non-SQL-null binary memo under this
	 * parameter's name. This pairs with the hex form produced by visit(Parametre).
	 */
	private boolean isBinaryParameter( Parametre p )
	{
		if( parameters == null )
		{
			return false;
		}
		WDObjet xValeur = parameters.get( p.getNom() );
		return xValeur != null && !xValeur.isValeurNull() && xValeur.isMemoBinaire();
	}

	/**
	 * Assignment list for UPDATE. Elements come in field/value pairs, so an odd count throws. A
	 * pair where either side renders to null is skipped, and the result is null when no pair is
	 * left.
	 */
	public final String visit( Set s ) throws WDInvalidSQLException
	{
		setClause( s );
		StringBuilder xResult = new StringBuilder( "" );
		int xNbElements = s.getNbElement();
		if( ( xNbElements % 2 ) != 0 )
		{
			throw new WDInvalidSQLException( textes[52] );
		}
		int xNbRubriqueValides = 0;
		for( int i = 0; i < xNbElements; i++ )
		{
			Element xElement1 = s.getElementAt( i );
			// The index is advanced inside the loop so each iteration consumes one pair; i = 0
			// reads elements 0 and 1, then i = 2 reads elements 2 and 3.
			Element xElement2 = s.getElementAt( ++i );
			String xOperande1 = xElement1.getCodeSQL( this );
			String xOperande2 = xElement2.getCodeSQL( this );

			if( ( xOperande1 != null ) && ( xOperande2 != null ) )
			{
				if( xNbRubriqueValides > 0 )
				{
					xResult.append( textes[12] );
				}
				xOperande2 = formatOperand( xElement2, xOperande2, xElement1 );
				xResult.append( xOperande1 ).append( textes[43] ).append( xOperande2 );
				xNbRubriqueValides++;
			}
		}
		if( xNbRubriqueValides > 0 )
		{
			xResult.insert( 0, textes[53] );
		}
		else
		{
			xResult = null;
		}
		return xResult != null && xResult.length() > 0 ? xResult.toString() : null;
	}

	/**
	 * Column list. A Limit whose text starts with a given fragment goes right after the opening
	 * keyword. buildSelect applies the opposite test, so each limit lands in exactly one place.
	 */
	public final String visit( Select s ) throws WDInvalidSQLException
	{
		setClause( s );
		StringBuilder xSelect = new StringBuilder( textes[47] );
		Requete xRequete = requete;
		Limit xLimit = null;
		if( xRequete != null )
		{
			xLimit = xRequete.getClause( Limit.class );
		}
		if( xLimit != null )
		{
			String xLimite = xLimit.getCodeSQL( this );
			if( xLimite != null )
			{
				if( xLimite.trim().startsWith( textes[8] ) )
				{
					xSelect.append( xLimite ).append( ' ' );
				}
			}
		}
		// Select type 0 adds a fixed fragment before the columns.
		if( s.getType() == 0 )
		{
			xSelect.append( textes[46] );
		}
		int xNbElements = s.getNbElement();
		if( xNbElements == 0 )
		{
			throw new WDInvalidSQLException( textes[45] );
		}
		int xNbColonnes = 0;
		for( int i = 0; i < xNbElements; i++ )
		{
			Element xRubrique = s.getElementAt( i );
			String xCodeSQLElement = xRubrique.getCodeSQL( this );
			if( xCodeSQLElement != null )
			{
				if( xNbColonnes > 0 )
				{
					xSelect.append( textes[12] );
				}
				String xValeurConstante = null;
				// Non-numeric literal columns are escaped as strings; numeric literals and all
				// other elements are written as rendered.
				if( xRubrique instanceof Literal )
				{
					boolean xNumeric = ( (Literal)xRubrique ).isNumerique();
					if( xNumeric == false )
					{
						xValeurConstante = sqlBuilder.escapeString( xCodeSQLElement, 0 );
					}

				}
				if( xValeurConstante == null )
				{
					xValeurConstante = xCodeSQLElement;
				}
				xSelect.append( xValeurConstante );

				String xAlias = xRubrique.getAlias();
				if( !StringUtils.isEmpty( xAlias ) )
				{
					xSelect.append( textes[48] ).append( sqlBuilder.surround( xAlias ) );
				}
				xNbColonnes++;
			}
			else
			{
				Log2.log( textes[14] );
			}
		}
		return xSelect.toString();
	}

	/**
	 * Table list: at least one element is required, and files or joins rendering to null are
	 * logged and skipped.
	 */
	public final String visit( From from ) throws WDInvalidSQLException
	{
		setClause( from );
		StringBuilder xFrom = new StringBuilder( textes[15] );

		int xNbElements = from.getNbElement();
		if( xNbElements == 0 )
		{
			throw new WDInvalidSQLException( textes[13] );
		}
		int xNbColonnes = 0;
		for( int i = 0; i < xNbElements; i++ )
		{
			Element xFichier = from.getElementAt( i );
			String xCodeSQLFichier = xFichier.getCodeSQL( this );
			if( xCodeSQLFichier != null )
			{
				if( xNbColonnes > 0 )
				{
					xFrom.append( textes[12] );
				}
				xFrom.append( xCodeSQLFichier );
				xNbColonnes++;
			}
			else
			{
				Log2.log( textes[14] );
			}
		}
		return xFrom.toString();
	}


	/**
	 * WHERE and HAVING each hold exactly one condition expression; an empty or null rendering
	 * drops the whole clause by returning null.
	 */
	public final String visit( Where w ) throws WDInvalidSQLException
	{
		setClause( w );
		int xNbElements = w.getNbElement();
		if( xNbElements != 1 )
		{
			throw new WDInvalidSQLException( textes[83] );
		}
		Element xElement = w.getElementAt( 0 );
		String xCodeSQLExpression = xElement.getCodeSQL( this );
		if( !StringUtils.isEmpty( xCodeSQLExpression ) )
		{
			xCodeSQLExpression = textes[84] + xCodeSQLExpression;
		}
		else
		{
			xCodeSQLExpression = null;
		}
		return xCodeSQLExpression;
	}


	public final String visit( Having h ) throws WDInvalidSQLException
	{
		setClause( h );
		int xNbElements = h.getNbElement();
		if( xNbElements != 1 )
		{
			throw new WDInvalidSQLException( textes[69] );
		}
		Element xElement = h.getElementAt( 0 );
		String xCodeSQLExpression = xElement.getCodeSQL( this );
		if( !StringUtils.isEmpty( xCodeSQLExpression ) )
		{
			xCodeSQLExpression = textes[68] + xCodeSQLExpression;
		}
		else
		{
			xCodeSQLExpression = null;
		}
		return xCodeSQLExpression;
	}

	/**
	 * Grouping columns joined by the separator; the result is null when none render, so
	 * buildSelect leaves GROUP BY out.
	 */
	public final String visit( GroupBy gb ) throws WDInvalidSQLException
	{
		setClause( gb );
		StringBuilder xGroupBy = new StringBuilder();
		int xNbElements = gb.getNbElement();
		if( xNbElements == 0 )
		{
			throw new WDInvalidSQLException( textes[66] );
		}
		int xNbColonnes = 0;
		for( int i = 0; i < xNbElements; i++ )
		{
			Element xRubrique = gb.getElementAt( i );
			String xCodeSQLElement = xRubrique.getCodeSQL( this );
			if( xCodeSQLElement != null )
			{
				if( xNbColonnes > 0 )
				{
					xGroupBy.append( textes[12] );
				}
				xGroupBy.append( xCodeSQLElement );
				xNbColonnes++;
			}
			else
			{
				Log2.log( textes[14] );
			}
		}
		if( xNbColonnes > 0 )
		{
			xGroupBy.insert( 0, textes[67] );
		}
		else
		{
			xGroupBy = null;
		}
		return xGroupBy != null && xGroupBy.length() > 0 ? xGroupBy.toString() : null;
	}


	/**
	 * DELETE, INSERT and UPDATE heads each take exactly one target element, appended after the
	 * opening fragment.
	 */
	public final String visit( Delete d ) throws WDInvalidSQLException
	{

		setClause( d );
		StringBuilder xClauseClause = new StringBuilder( textes[75] );
		int xNbElements = d.getNbElement();
		if( xNbElements != 1 )
		{
			throw new WDInvalidSQLException( textes[76] );
		}
		Element xElement = d.getElementAt( 0 );
		String xCodeSQLElement = xElement.getCodeSQL( this );
		xClauseClause.append( xCodeSQLElement );

		return xClauseClause.toString();
	}


	public final String visit( Insert i ) throws WDInvalidSQLException
	{

		setClause( i );
		StringBuilder xClauseClause = new StringBuilder( textes[51] );
		int xNbElements = i.getNbElement();
		if( xNbElements != 1 )
		{
			throw new WDInvalidSQLException( textes[50] );
		}
		Element xElement = i.getElementAt( 0 );
		String xCodeSQLElement = xElement.getCodeSQL( this );
		xClauseClause.append( xCodeSQLElement );

		return xClauseClause.toString();
	}

	public final String visit( Update up ) throws WDInvalidSQLException
	{

		setClause( up );
		StringBuilder xClauseClause = new StringBuilder( textes[63] );
		int xNbElements = up.getNbElement();
		if( xNbElements != 1 )
		{
			throw new WDInvalidSQLException( textes[62] );
		}
		Element xElement = up.getElementAt( 0 );
		String xCodeSQLElement = xElement.getCodeSQL( this );
		xClauseClause.append( xCodeSQLElement );

		return xClauseClause.toString();
	}

	/**
	 * Reads the Limit of the current query, so requete must be set, as toSql does.
	 */
	public final String visit( OrderBy o ) throws WDInvalidSQLException
	{
		setClause( o );
		Limit xLimit = getRequete().getClause( Limit.class );
		StringBuilder xOrderBy = new StringBuilder( "" );
		int xNbElements = o.getNbElement();
		if( xNbElements == 0 )
		{
			throw new WDInvalidSQLException( textes[74] );
		}
		int xNbColonnes = 0;
		for( int i = 0; i < xNbElements; i++ )
		{
			Element xElement = o.getElementAt( i );
			String xCodeSQLElement = xElement.getCodeSQL( this );
			if( xCodeSQLElement != null )
			{
				if( xNbColonnes > 0 )
				{
					xOrderBy.append( textes[12] );
				}
				xOrderBy.append( xCodeSQLElement );
				// Sort option 0 or 1 selects one of two fixed direction fragments. A Limit of type
				// 2 swaps them: option 0 gives fragment 73 normally and fragment 70 under such a
				// limit. Any other value is logged and no direction is written.
				String xTri = xElement.getOption( EWDOptionRequete.TRI );
				if( !StringUtils.isEmpty( xTri ) )
				{
					// a limit of type 2 reverses the sort direction
					switch( Conversions.parseIntValue( xTri ) )
					{
						case 0:
						{
							String xSensTri = ( ( xLimit != null ) && ( xLimit.getType() == 2 ) ) ? textes[70] : textes[73];
							xOrderBy.append( xSensTri );
							break;
						}
						case 1:
						{
							String xSensTri = ( ( xLimit != null ) && ( xLimit.getType() == 2 ) ) ? textes[73] : textes[70];
							xOrderBy.append( xSensTri );
							break;
						}
						default:
						{
							Log2.log( textes[71] );
						}
					}
				}
				xNbColonnes++;
			}
			else
			{
				Log2.log( textes[14] );
			}
		}
		if( xNbColonnes > 0 )
		{
			xOrderBy.insert( 0, textes[72] );
		}
		else
		{
			xOrderBy = null;
		}
		return xOrderBy != null && xOrderBy.length() > 0 ? xOrderBy.toString() : null;
	}

	/**
	 * Type 0 gives no limit text. Type 1 gives the record count, and types 3 and 4 give the offset
	 * followed by the count. Any other type throws.
	 */
	public String visit( Limit l ) throws WDInvalidSQLException
	{
		String xReponse = null;
		setClause( l );
		switch( l.getType() )
		{
			case 0:
			{
				break;
			}
			case 1:
			{
				xReponse = textes[54] + l.getNbEnregs();
				break;
			}
			case 3:
			case 4:
			{
				xReponse = textes[54] + l.getOffset() + "" + l.getNbEnregs();
				break;
			}
			default:
			{
				throw new WDInvalidSQLException( textes[55] );
			}
		}
		return xReponse;
	}

	/**
	 * INSERT needs both its Insert clause and a Set clause of field/value pairs, which become a
	 * column list and a values list.
	 */
	private final String buildInsert( Requete r ) throws WDInvalidSQLException
	{
		StringBuilder xBuffDeConstruction = new StringBuilder();
		setSqlBuffer( xBuffDeConstruction );

		Insert xInsert = r.getClause( Insert.class );
		if( xInsert != null )
		{
			String xSQLInsert = xInsert.getCodeSQL( this );
			xBuffDeConstruction.append( xSQLInsert );
		}
		else
		{
			throw new WDInvalidSQLException( textes[65] );
		}

		Set xSet = r.getClause( Set.class );
		if( xSet != null )
		{
			int xNbElements = xSet.getNbElement();
			if( xNbElements % 2 != 0 )
			{
				throw new WDInvalidSQLException( textes[52] );
			}
			int xNbeRubriqueTraitee = 0;
			StringBuilder xCLAUSE_VALUES = new StringBuilder();
			StringBuilder xCLAUSE_VALUE_PARAM = new StringBuilder();

			for( int i = 0; i < xNbElements; i++ )
			{

				Element xElement1 = xSet.getElementAt( i );
				Element xElement2 = xSet.getElementAt( ++i );

				// The field is rendered with Insert as the current clause and the value with Set,
				// so visit(Rubrique) writes the bare quoted column name.
				this.setClause( xInsert );
				String xOperande1 = xElement1.getCodeSQL( this );

				this.setClause( xSet );
				String xOperande2 = xElement2.getCodeSQL( this );

				if( ( xOperande1 != null ) && ( xOperande2 != null ) )
				{
					if( xNbeRubriqueTraitee > 0 )
					{
						xCLAUSE_VALUES.append( textes[12] );
						xCLAUSE_VALUE_PARAM.append( textes[12] );
					}
					else
					{
						xCLAUSE_VALUES.append( '(' );
						xCLAUSE_VALUE_PARAM.append( '(' );
					}

					xOperande2 = formatOperand( xElement2, xOperande2, xElement1 );

					xCLAUSE_VALUES.append( xOperande1 );
					xCLAUSE_VALUE_PARAM.append( xOperande2 );
					xNbeRubriqueTraitee++;
				}
			}
			// For example, pairs a=1 and b=2 give a space, (a, b), the values fragment and (1, 2),
			// joined by the separator. If no pair renders, only the INSERT head remains.
			if( xNbeRubriqueTraitee > 0 )
			{
				xBuffDeConstruction.append( ' ' ).append( xCLAUSE_VALUES ).append( ')' );
				xBuffDeConstruction.append( textes[64] ).append( xCLAUSE_VALUE_PARAM ).append( ')' );
			}
		}
		else
		{
			throw new WDInvalidSQLException( textes[17] );
		}

		String xSQLInsert = xBuffDeConstruction.length() > 0 ? xBuffDeConstruction.toString() : null;
		return xSQLInsert;
	}

	/**
	 * DELETE head followed by an optional WHERE; a WHERE that renders to null is left out.
	 */
	private final String buildDelete( Requete r ) throws WDInvalidSQLException
	{
		StringBuilder xBuffDeConstruction = new StringBuilder();
		setSqlBuffer( xBuffDeConstruction );

		Delete xDelete = r.getClause( Delete.class );
		if( xDelete != null )
		{
			String xSQLDelete = xDelete.getCodeSQL( this );
			xBuffDeConstruction.append( xSQLDelete );
		}
		else
		{
			throw new WDInvalidSQLException( textes[49] );
		}

		Where xWhere = r.getClause( Where.class );
		if( xWhere != null )
		{
			String xSQLWhere = xWhere.getCodeSQL( this );
			if( xSQLWhere != null )
			{
				xBuffDeConstruction.append( ' ' ).append( xSQLWhere );
			}
		}

		String xSQLDelete = xBuffDeConstruction.length() > 0 ? xBuffDeConstruction.toString() : null;
		return xSQLDelete;
	}

	/**
	 * UPDATE requires both its head and a Set clause, in that order, followed by an optional
	 * WHERE.
	 */
	private final String buildUpdate( Requete r ) throws WDInvalidSQLException
	{
		StringBuilder xBuffDeConstruction = new StringBuilder();
		setSqlBuffer( xBuffDeConstruction );

		Update xUpdate = r.getClause( Update.class );
		if( xUpdate != null )
		{
			String xSQLUpdate = xUpdate.getCodeSQL( this );
			xBuffDeConstruction.append( xSQLUpdate );
		}
		else
		{
			throw new WDInvalidSQLException( textes[16] );
		}

		Set xSet = r.getClause( Set.class );
		if( xSet != null )
		{
			String xSQLSet = xSet.getCodeSQL( this );
			xBuffDeConstruction.append( ' ' ).append( xSQLSet );
		}
		else
		{
			throw new WDInvalidSQLException( textes[17] );
		}

		Where xWhere = r.getClause( Where.class );
		if( xWhere != null )
		{
			String xSQLWhere = xWhere.getCodeSQL( this );
			if( xSQLWhere != null )
			{
				xBuffDeConstruction.append( ' ' ).append( xSQLWhere );
			}
		}

		String xSQLUpdate = xBuffDeConstruction.toString();
		return xSQLUpdate;
	}

	/**
	 * Appends clauses in SQL order: SELECT, FROM, WHERE, GROUP BY, HAVING, ORDER BY and trailing
	 * LIMIT. SELECT and FROM are required.
	 */
	private final String buildSelect( Requete r ) throws WDInvalidSQLException
	{
		StringBuilder xBuffDeConstruction = new StringBuilder();
		setSqlBuffer( xBuffDeConstruction );

		Select xSelect = r.getClause( Select.class );
		if( xSelect != null )
		{
			String xSQLSelect = xSelect.getCodeSQL( this );
			xBuffDeConstruction.append( xSQLSelect );
		}
		else
		{
			throw new WDInvalidSQLException( textes[9] );
		}

		From xFrom = r.getClause( From.class );

		if( xFrom != null )
		{
			String xSQLClause = xFrom.getCodeSQL( this );
			xBuffDeConstruction.append( ' ' ).append( xSQLClause );
		}
		else
		{
			throw new WDInvalidSQLException( textes[4] );
		}

		Where xWhere = r.getClause( Where.class );
		if( xWhere != null )
		{
			String xSQLWhere = xWhere.getCodeSQL( this );
			if( xSQLWhere != null )
			{
				xBuffDeConstruction.append( ' ' ).append( xSQLWhere );
			}
		}

		GroupBy xGroupBy = r.getClause( GroupBy.class );
		if( xGroupBy != null )
		{
			String xSQLGroupBy = xGroupBy.getCodeSQL( this );
			if( xSQLGroupBy != null )
			{
				xBuffDeConstruction.append( ' ' ).append( xSQLGroupBy );
			}
		}
		Having xHaving = r.getClause( Having.class );
		if( xHaving != null )
		{
			String xSQLHaving = xHaving.getCodeSQL( this );
			if( xSQLHaving != null )
			{
				xBuffDeConstruction.append( ' ' ).append( xSQLHaving );
			}
		}
		OrderBy xOrderBy = r.getClause( OrderBy.class );
		if( xOrderBy != null )
		{
			// With unions, ORDER BY is held back and appended after all union parts below so it
			// sorts the combined result.
			if( r.getNbRequetesUnion() == 0 )
			{
				String xSQLOrderBy = xOrderBy.getCodeSQL( this );
				if( xSQLOrderBy != null )
				{
					xBuffDeConstruction.append( ' ' );
					// Records where the ORDER BY text sits in the buffer. Later alias wrapping,
					// sub-query wrapping or the final trim change the text around it, and the
					// offsets are not updated.
					xOrderBy.setPositionDebut( xBuffDeConstruction.length() );
					xBuffDeConstruction.append( xSQLOrderBy );
					int xDebut = xOrderBy.getPositionDebut();
					xOrderBy.setPositionFin( xDebut + xSQLOrderBy.length() );
				}
			}
		}
		Limit xLimit = r.getClause( Limit.class );
		if( xLimit != null )
		{
			String xSQLLimit = xLimit.getCodeSQL( this );
			if( xSQLLimit != null )
			{
				if( !xSQLLimit.trim().startsWith( textes[8] ) )
				{
					xBuffDeConstruction.append( ' ' ).append( xSQLLimit );
				}
			}
		}
		// A query with an alias is wrapped as an opening parenthesis, the query, a fragment and
		// the alias.
		if( !StringUtils.isEmpty( r.getAlias() ) )
		{
			StringBuilder xbuff = xBuffDeConstruction;
			xBuffDeConstruction = new StringBuilder( xbuff.length() );
			xBuffDeConstruction.append( '(' ).append( xbuff ).append( textes[10] ).append( r.getAlias() );
		}

		// Sub-query mode: type 0 leaves the text as is. Types 1 to 3 pick a keyword and place the
		// query in parentheses after the rendered operand. Any other type throws.
		String xTypeRequete = r.getOption( EWDOptionRequete.TYPE_SOUS_REQUETE );

		if( !StringUtils.isEmpty( xTypeRequete ) )
		{
			String xMotCleJointure = null;
			int xTypeJointure = Conversions.parseIntValue( xTypeRequete );
			switch( xTypeJointure )
			{
				case 0:
				{
					break;
				}
				case 1:
				{
					xMotCleJointure = textes[2];
					break;
				}
				case 2:
				{
					xMotCleJointure = textes[11];
					break;
				}
				case 3:
				{
					xMotCleJointure = textes[5];
					break;
				}
				default:
				{
					throw new WDInvalidSQLException( textes[6] );
				}
			}
			if( !StringUtils.isEmpty( xMotCleJointure ) )
			{
				String partieWHERE = null;
				if( r.getOperande() != null )
				{
					partieWHERE = r.getOperande().getCodeSQL( this );
				}
				if( partieWHERE != null )
				{
					String xOperateurRequete = r.getOption( EWDOptionRequete.OPERATEUR_SOUS_REQUETE );
					if( StringUtils.isEmpty( xOperateurRequete ) )
					{
						xOperateurRequete = "";
					}

					// Type 3 with no operator switches to keyword 22, and type 2 with a given
					// operator switches to keywords 26 and 22. Otherwise the operator is appended
					// after the operand before the keyword.
					if( xTypeJointure == 3 && xOperateurRequete.equals( "" ) )
					{
						xMotCleJointure = sqlBuilder.getKeyword( 22 );
					}
					else if( xTypeJointure == 2 && xOperateurRequete.equals( textes[3] ) )
					{
						xMotCleJointure = sqlBuilder.getKeyword( 26 ) + " " + sqlBuilder.getKeyword( 22 );
					}
					else
					{
						partieWHERE = partieWHERE + " " + xOperateurRequete;
					}
				}

				// the built query becomes a sub-query of the operand
				String xSousRequete = xBuffDeConstruction.toString();
				xBuffDeConstruction = new StringBuilder( xBuffDeConstruction.length() );
				if( partieWHERE != null )
				{
					xBuffDeConstruction.append( partieWHERE );
				}
				xBuffDeConstruction.append( ' ' ).append( xMotCleJointure );
				xBuffDeConstruction.append( '(' ).append( xSousRequete ).append( ')' );
			}
		}
		else
		{
			// Without sub-query mode, each union query is appended after the union fragment, and
			// an extra fragment precedes it when it keeps duplicates.
			int xNbRequeteUnion = r.getNbRequetesUnion();
			for( int i = 0; i < xNbRequeteUnion; i++ )
			{
				xBuffDeConstruction = new StringBuilder().append( xBuffDeConstruction.toString() ).append( textes[1] );
				Requete xRequeteUnion = r.getRequeteUnionAt( i );
				if( xRequeteUnion.isUnionAvecDoublons() )
				{
					xBuffDeConstruction.append( textes[7] );
				}
				xBuffDeConstruction.append( xRequeteUnion.getCodeSQL( this ) );
			}
			if( xNbRequeteUnion > 0 && xOrderBy != null )
			{
				String xSQLOrderBy = xOrderBy.getCodeSQL( this );
				if( xSQLOrderBy != null )
				{
					xBuffDeConstruction.append( ' ' );
					xOrderBy.setPositionDebut( xBuffDeConstruction.length() );
					xBuffDeConstruction.append( xSQLOrderBy );
					int xDebut = xOrderBy.getPositionDebut();
					xOrderBy.setPositionFin( xDebut + xSQLOrderBy.length() );
				}
			}
		}
		// Outer parentheses are removed only when the text starts with '(' and its first ')' is
		// the last character, with no unions. For example, a whole query in parentheses with none
		// inside is unwrapped, while a query containing other parentheses is left as is.
		String xSQLSelect = xBuffDeConstruction.toString().trim();
		int xDebut = xSQLSelect.indexOf( '(' );
		int xFin = xSQLSelect.indexOf( ')' );
		int xTailleSQL = xSQLSelect.length();
		if( ( xDebut == 0 ) && ( xFin == xTailleSQL - 1 )
		&& ( r.getNbRequetesUnion() == 0 ) )
		{
			xSQLSelect = xSQLSelect.substring( 1, xTailleSQL - 1 );
		}
		return xSQLSelect;
	}

	/**
	 * Returns a parameter's value as SQL text, or null when there is no map, no value, or an SQL
	 * null. A missing name is logged before lookup.
	 */
	public final String visit( final Parametre p ) throws WDInvalidSQLException
	{
		if( parameters == null )
		{
			Log2.log( textes[59] );
			return null;
		}
		String xSQL = null;
		String xNomParametre = p.getNom();
		Log2.logMessage( parameters.containsKey( xNomParametre ), textes[60] );
		WDObjet xValeur = parameters.get( xNomParametre );
		if( xValeur != null )
		{
			if( !xValeur.isValeurNull() )
			{
				// With a binary builder, a binary memo becomes the binary prefix, a fragment, the
				// hex of its bytes and a closing fragment. formatOperand recognises that prefix
				// and leaves the value alone.
				if( xValeur.isMemoBinaire() && ( sqlBuilder instanceof BinarySqlBuilder ) )
				{
					byte[] xMemoBinaire = xValeur.getDonneeBinaire();
					xSQL = new StringBuilder( prefixeBinaire ).append( textes[61] ).append( Conversions.bytesToHex( xMemoBinaire ) ).append( textes[58] ).toString();
				}
				else
				{
					xSQL = xValeur.getString();
				}
			}
		}
		return xSQL;
	}

	/**
	 * Entry point. Query types 1 and 2 build a SELECT, 3 an UPDATE, 4 an INSERT and 5 a DELETE;
	 * anything else throws. The previous query is restored even when building fails.
	 */
	public final String toSql( Requete requete, Map<String, WDObjet> parametres ) throws WDInvalidSQLException
	{
		if( parametres != null )
		{
			parameters = parametres;
		}
		String xRequeteSQLGeneree = null;
		Requete xRequeteCourrante = getRequete();
		try
		{
			setRequete( requete );
			switch( requete.getType() )
			{
				case 1:
				case 2:
				{
					xRequeteSQLGeneree = buildSelect( requete );
					break;
				}
				case 3:
				{
					xRequeteSQLGeneree = buildUpdate( requete );
					break;
				}
				case 4:
				{
					xRequeteSQLGeneree = buildInsert( requete );
					break;
				}
				case 5:
				{
					xRequeteSQLGeneree = buildDelete( requete );
					break;
				}
				default:
				{
					throw new WDInvalidSQLException( textes[0] );
				}
			}
		}
		finally
		{
			setRequete( xRequeteCourrante );
		}
		return xRequeteSQLGeneree;
	}

	/**
	 * Writes a field reference whose form depends on the current clause: a position or alias
	 * inside ORDER BY, a bare quoted name inside INSERT or SET, and otherwise a name qualified by
	 * file or alias.
	 */
	public final String visit( Rubrique rubrique )
	{
		StringBuilder xNomRubriqueSQL = new StringBuilder( "" );
		boolean xGestionPosition = false;
		Clause xClause = getClause();
		if( xClause != null )
		{
			xGestionPosition = ( xClause instanceof OrderBy );
		}
		if( xGestionPosition == false )
		{
			String xNomRubrique = rubrique.getNom();
			int xIndice = xNomRubrique.indexOf( '.' );
			// A qualified name is split and its second piece kept; the log check expects exactly
			// two pieces.
			if( xIndice >= 0 )
			{
				String[] xNomDecompose = StringUtils.split( xNomRubrique, "" );
				Log2.logMessage( xNomDecompose.length == 2, textes[56] );
				xNomRubrique = xNomDecompose[1];
			}

			if( ( xClause != null ) && ( ( xClause instanceof Insert ) || ( xClause instanceof Set ) ) )
			{
				xNomRubriqueSQL.append( sqlBuilder.surround( xNomRubrique ) );
			}
			else
			{
				HFField xRubriqueTemp = null;

				String xNomFichier = rubrique.getNomFichier();
				HFDataAccess xDatabase = HfSession.getCurrent().getCachedDatabase( xNomFichier );
				if( xDatabase != null )
				{
					// When the file is in the session cache, the field's name from the database
					// description replaces the name given in the query.
					xRubriqueTemp = (HFField)xDatabase.findItemByName( xNomRubrique );
					if( xRubriqueTemp != null )
					{
						xNomRubrique = xRubriqueTemp.getName();
					}
				}

				String xAliasFichier = rubrique.getAliasFichier();
				if( StringUtils.isEmpty( xAliasFichier ) )
				{
					if( xDatabase != null )
					{
						xNomRubriqueSQL.append( sqlBuilder.isDistinct() ? xDatabase.resolveName( true, sqlBuilder ) : xDatabase.getName() ).append( '.' ).append( sqlBuilder.surround( xNomRubrique ) );
					}
					else
					{
						xNomRubriqueSQL.append( sqlBuilder.surround( xNomRubrique ) );
					}
				}
				else
				{
					// With a file alias, the name is qualified by the alias only when the field
					// was found in the cache; otherwise the bare quoted name is used.
					if( xRubriqueTemp != null )
					{
						xNomRubriqueSQL.append( sqlBuilder.surround( xAliasFichier ) ).append( '.' ).append( sqlBuilder.surround( xNomRubrique ) );
					}
					else
					{
						xNomRubriqueSQL.append( sqlBuilder.surround( xNomRubrique ) );
					}
				}
			}

			// SELECT option 0 or 1 puts one of two fixed fragments before the field; other values
			// are logged and ignored.
			String xOption = rubrique.getOption( EWDOptionRequete.SELECT );
			if( !StringUtils.isEmpty( xOption ) )
			{
				int xType = Conversions.parseIntValue( xOption );
				switch( xType )
				{
					case 0:
					{
						xNomRubriqueSQL.insert( 0, textes[46] );
						break;
					}
					case 1:
					{
						xNomRubriqueSQL.insert( 0, textes[7] );
						break;
					}
					default:
					{
						Log2.log( textes[57] );
					}
				}
			}
		}
		else
		{
			// in ORDER BY, a field is written by its 1-based index when one is given
			String xOption = rubrique.getOption( EWDOptionRequete.INDEX_RUB );
			// The stored index is zero-based and SQL positions start at 1, so index 0 is written
			// as 1.
			if( !StringUtils.isEmpty( xOption ) )
			{
				xNomRubriqueSQL.append( Conversions.parseIntValue( xOption ) + 1 );
			}
			else
			{
				xNomRubriqueSQL.append( sqlBuilder.surround( rubrique.getAlias() ) );
			}
		}
		return xNomRubriqueSQL.toString();
	}

	/**
	 * Drops all state, including the builder, so this instance is no longer usable for rendering.
	 */
	public final void reset()
	{
		requete = null;
		clause = null;
		clause = null;
		sqlBuilder = null;
		parameters = null;
	}

	/**
	 * Rewrites the array in place, XORing the character at position i with one of five fixed keys
	 * chosen by i % 5, so position 7 uses the key for remainder 2. It returns the interned string.
	 */
	private static String decrypt( char[] xChars )
	{
		int xLongueur = xChars.length;
		for( int i = 0; xLongueur > i; i++ )
		{
			char xCar = xChars[i];
			int xCle;
			switch( i % 5 )
			{
				case 0:
					xCle = 15;
					break;
				case 1:
					xCle = 111;
					break;
				case 2:
					xCle = 79;
					break;
				case 3:
					xCle = 1;
					break;
				default:
					xCle = 24;
					break;
			}
			xChars[i] = (char)( xCle ^ xCar );
		}
		return new String( xChars ).intern();
	}

	/**
	 * A one-character input gets one extra XOR before decrypt runs; longer inputs pass through
	 * unchanged.
	 */
	private static char[] toCharsForDecrypt( String s )
	{
		char[] xChars = s.toCharArray();
		if( xChars.length == 1 )
		{
			xChars[0] ^= 0x18;
		}
		return xChars;
	}

	/**
	 * Fixed SQL fragments and messages, looked up by index throughout the visits; each index must
	 * keep its meaning, and the array has room for 85 entries.
	 */
	private static final String[] textes;
	/**
	 * Marker placed at the head of binary parameter values by visit(Parametre) and tested by
	 * formatOperand.
	 */
	private static final String prefixeBinaire;
	/**
	 * Builds the binary marker first and then fills entries 0 to 84 in order before publishing the
	 * array.
	 */
	static
	{
		String[] xTabTexte = new String[85];
		String xKey;
		prefixeBinaire = decrypt( toCharsForDecrypt( "" ) );
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[0] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[1] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[2] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[3] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[4] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[5] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[6] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[7] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[8] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[9] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[10] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[11] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[12] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[13] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[14] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[15] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[16] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[17] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[18] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[19] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[20] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[21] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[22] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[23] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[24] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[25] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[26] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[27] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[28] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[29] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[30] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[31] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[32] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[33] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[34] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[35] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[36] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[37] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[38] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[39] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[40] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[41] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[42] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[43] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[44] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[45] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[46] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[47] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[48] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[49] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[50] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[51] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[52] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[53] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[54] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[55] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[56] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[57] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[58] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[59] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[60] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[61] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[62] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[63] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[64] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[65] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[66] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[67] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[68] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[69] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[70] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[71] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[72] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[73] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[74] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[75] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[76] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[77] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[78] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[79] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[80] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[81] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[82] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[83] = xKey;
		xKey = decrypt( toCharsForDecrypt( "" ) );
		xTabTexte[84] = xKey;
		textes = xTabTexte;
	}


}
