<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>GPS - Authorised users</title>
</head>
<body>
	<h2>Authorised users</h2>
	<p><a href="${ctx}/UserManage/index">Users</a></p>
	<p>One authorised user a line: cn,sn,email,password</p>
	<form method="post" enctype="multipart/form-data" action="${ctx}/Common/batchUpload">
		<input type="hidden" name="type" value="3">
		<input type="file" name="file">
		<input type="submit" value="Upload">
	</form>
</body>
</html>
