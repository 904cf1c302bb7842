/*
 * Memberless interface whose only content is extending s3_2.
 */
package proto;

import com.google.protobuf.s3_2;

public interface CredentialOrBuilder extends s3_2 {
}
