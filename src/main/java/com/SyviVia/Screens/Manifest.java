/*
 * Declares an empty final class with no fields or methods.
 */
package com.SyviVia.Screens;

public final class Manifest {
}
