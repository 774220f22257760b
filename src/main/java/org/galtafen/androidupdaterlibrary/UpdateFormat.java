/*
 * Enum of the two update data formats, XML and JSON.
 */
package org.galtafen.androidupdaterlibrary;

public enum UpdateFormat {
    XML, JSON
}
