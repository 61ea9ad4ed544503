/*
 * Builds a three-operand expression from fixed-code operands, renders it through a request, and
 * checks that all three codes end the generated SQL in order.
 */
package fr.pcsoft.wdjava.framework.hf.requete;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.framework.hf.dialect.SqlStatementHandler;

// Une fonction SQL à trois opérandes garde les trois dans le code généré
@RunWith(RobolectricTestRunner.class)
public class RequestTest
{
	/**
	 * Each operand renders as its given string unchanged.
	 */
	private static WDDescRequeteWDR.Element operande(final String code)
	{
		return new WDDescRequeteWDR.Element()
		{
			@Override
			public String getCodeSQL(Request request)
			{
				return code;
			}
		};
	}

	@Test
	public void fonctionATroisOperandes() throws Exception
	{
		Request request = new SqlStatementHandler().createRequest();
		WDDescRequeteWDR.Expression fonction = new WDDescRequeteWDR.Expression(44, "", "", false);
		fonction.ajouteElement(operande("Titulo"));
		fonction.ajouteElement(operande("2"));
		fonction.ajouteElement(operande("5"));
		String sql = request.visit(fonction);
		// Expects the codes joined without separators, and shows the whole SQL text as the failure
		// message.
		assertTrue(sql, sql.endsWith("Titulo25"));
	}
}
