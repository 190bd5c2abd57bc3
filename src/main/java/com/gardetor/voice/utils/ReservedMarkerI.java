/*
 * Declares an empty final class with no fields, methods or explicit constructors.
 */
package com.gardetor.voice.utils;

public final class ReservedMarkerI {
}
