/*
 * Declares no fields or methods; it has only what Object provides.
 */
package com.dratetec.usecase.life.discovery.model.bean;

public class Topic {
}
