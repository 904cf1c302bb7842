/*
 * Declares no members of its own beyond those inherited from s3_2.
 */
package app.messaging.proto;

import com.google.protobuf.s3_2;

public interface EventOrBuilder extends s3_2 {
}
