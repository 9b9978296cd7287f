/* Stand-in for LoadingHelper's ViewType (com.dylanc.loadinghelper), not served by any registry:
 * the built-in kinds of view a LoadingHelper can show. */
package com.dylanc.loadinghelper;

public enum ViewType {
    LOADING, CONTENT, ERROR, EMPTY
}
