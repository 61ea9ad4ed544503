/*
 * Four model constants, whose declaration order fixes ordinal() and values().
 */
package fr.pcsoft.wdjava.framework.charset;

/**
 * Modèles d'appareils reconnus par {@link DeviceInfo#isDeviceModel(DeviceModel)}.
 */
public enum DeviceModel
{
	PRIMARY_MODEL,
	SECONDARY_MODEL,
	TERTIARY_MODEL,
	BUILD_SIGNATURE
}
