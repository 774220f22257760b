/*
 * Empty class with no fields, methods or constants.
 */
package com.dratetec.usecase.life.live.controller;

public class Const {
}
