/*
 * Empty class with no fields or methods; it carries no data.
 */
package com.dratetec.usecase.life.discovery.model.bean;

public class ThreadDoubleItem {
}
