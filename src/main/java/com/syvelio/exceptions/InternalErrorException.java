/*
 * Unchecked and has no message, so its text is the class name alone.
 */
package com.syvelio.exceptions;

public class InternalErrorException extends RuntimeException
{
}
