/*
 * Stand-in for the FESA tools' configuration, which no registry serves: the wizard library only
 * creates one to hand to XMLValidator, so it holds nothing.
 */
package cern.fesa.tools;

/**
 * Configuration handed to the validator; the stand-in has no settings.
 */
public class Config {
}
