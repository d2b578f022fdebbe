/*
 * Wraps a database business object by id, adding only a constructor to DomainObject.
 */
package com.lanvebex.OntoModel;

import com.matrixone.apps.domain.DomainObject;

public class DisjointProperties extends DomainObject {

  // Constructor
  public DisjointProperties (String iDBObjectId) throws Exception 
  {
    super(iDBObjectId);
  }


}
