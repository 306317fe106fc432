/*
 * Declares a public class with no fields, constructors or methods.
 */
package com.duowan.ark.data.transporter;

public class FileTransporter {
}
