/*
 * Maps the GraphQL ID scalar to the Java String type for custom field writing.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.ScalarType;

public enum CustomType implements ScalarType {
  ID {
    @Override public String typeName() {
      return "ID";
    }

    @Override public Class javaType() {
      return String.class;
    }
  }
}
