/*
 * Value container whose state can be switched on or off through setEnabled.
 */
package fr.pcsoft.wdjava.framework.poo;

public interface BooleanSettable extends ValueContainer {
	void setEnabled( boolean activation );
}
