package fr.pcsoft.wdjava.framework.ihm.binding;

/**
 * Objet dont les membres peuvent être liés à des champs de fenêtre.
 */
public interface BindingTarget
{
}
