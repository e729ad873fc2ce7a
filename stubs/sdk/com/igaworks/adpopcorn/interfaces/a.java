/*
 * Stand-in for the IGAWorks Adpopcorn SDK's (obfuscated) HTTP result listener. The in-tree
 * cores.a.g keeps one per request type; the result of a request is handed to it on the main
 * thread.
 */
package com.igaworks.adpopcorn.interfaces;

import com.igaworks.adpopcorn.cores.a.b;

public interface a {

	void a(int requestType, b result);
}
