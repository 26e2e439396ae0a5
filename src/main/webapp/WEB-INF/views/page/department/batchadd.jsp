<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>GPS - Batch add departments</title>
</head>
<body>
	<h2>Batch add departments</h2>
	<p><a href="${ctx}/Dep/index">Departments</a></p>
	<p>One department a line: cn,departmentCode,manager,functionArea,tower,deliveryCenter</p>
	<form method="post" enctype="multipart/form-data" action="${ctx}/Common/batchUpload">
		<input type="hidden" name="type" value="2">
		<input type="file" name="file">
		<input type="submit" value="Upload">
	</form>
</body>
</html>
