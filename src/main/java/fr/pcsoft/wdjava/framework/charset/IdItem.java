/*
 * Accumulates the milliseconds spent in the active state. touch restarts the count from zero,
 * deactivate and activate pause and resume it, and advance adds the running interval into cumul.
 * While the counter is active, getValue only reflects time up to the last advance or deactivate
 * call.
 */
package fr.pcsoft.wdjava.framework.charset;

/**
 * Compteur de temps identifié par un numéro (table registry.IdItemTable) : il cumule, en millisecondes, le temps
 * passé à l'état actif.
 */
public class IdItem
{
	private final int id;
	private long cumul = 0;
	private long debut = 0;
	private boolean actif = false;

	public IdItem(int id)
	{
		this.id = id;
	}

	public final int getId()
	{
		return id;
	}

	/**
	 * Remet le compteur à zéro et le rend actif.
	 */
	public void touch()
	{
		cumul = 0;
		debut = System.currentTimeMillis();
		actif = true;
	}

	/**
	 * Reprend le décompte s'il était suspendu.
	 */
	public void activate()
	{
		if (!actif)
		{
			debut = System.currentTimeMillis();
			actif = true;
		}
	}

	/**
	 * Suspend le décompte en cumulant le temps écoulé.
	 */
	public void deactivate()
	{
		// advance must run before actif is cleared, because it adds nothing once the counter is
		// inactive.
		advance();
		actif = false;
	}

	/**
	 * Ajoute au cumul le temps écoulé depuis la dernière mise à jour.
	 */
	public void advance()
	{
		if (actif)
		{
			long maintenant = System.currentTimeMillis();
			// For example, with debut 1000 and now 1250, cumul grows by 250 and debut becomes
			// 1250, so the next advance counts only from this point.
			cumul += maintenant - debut;
			debut = maintenant;
		}
	}

	/**
	 * @return le temps cumulé à la dernière mise à jour
	 */
	public long getValue()
	{
		return cumul;
	}
}
