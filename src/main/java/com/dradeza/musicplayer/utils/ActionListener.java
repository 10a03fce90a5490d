/*
 * Declares an empty interface, so implementing it adds a type to a class but no methods.
 */
package com.dradeza.musicplayer.utils;

public interface ActionListener {}
