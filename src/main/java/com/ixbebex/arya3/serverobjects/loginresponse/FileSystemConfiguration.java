/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.ixbebex.arya3.serverobjects.loginresponse;

public class FileSystemConfiguration {
}
